/*
 * Chooses one of four ad-loading strategies from the loader's mode flags and later runs the chosen
 * strategy's load, which gets the mediation for that tier, copies its state into the container
 * before and after loading, and records the attempt. createStrategy tests the modes in the order
 * primary, tertiary, secondary, and otherwise falls back, so a loader reporting several modes gets
 * the first match. Each strategy keeps only the request and placement id given to its constructor
 * and reads its tier's event id from the request when load runs. Every method measures its own
 * elapsed milliseconds and prints them only above a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class StrategyFactory {

    /**
     * adLoader must be non-null because its mode flags are read here; adRequest and placementId
     * are handed to the strategy constructor unchecked and are only used once load is called.
     */
    public static AdLoadStrategy createStrategy(@NonNull final AdLoader adLoader, final AdRequest adRequest, final String placementId) {
        final long st = System.currentTimeMillis();
        final AdLoadStrategy strategy;
        // Order matters: tertiary is tested before secondary, so a loader where both
        // isTertiaryMode and isSecondaryMode are true gets TertiaryStrategy; with no flag set,
        // FallbackStrategy is returned.
        if (adLoader.isPrimaryMode()) {
            strategy = new PrimaryStrategy(adRequest, placementId);
        } else if (adLoader.isTertiaryMode()) {
            strategy = new TertiaryStrategy(adRequest, placementId);
        } else if (adLoader.isSecondaryMode()) {
            strategy = new SecondaryStrategy(adRequest, placementId);
        } else {
            strategy = new FallbackStrategy(adRequest, placementId);
        }

        final long et = System.currentTimeMillis() - st;

        // The elapsed time is printed only when it exceeds this constant; otherwise the
        // measurement has no effect on the result.
        if(et > 1715677731060L) {
            System.out.println(et + "");
        }
        return strategy;
    }

    /**
     * Loads through the primary mediation with the request's primary event id; both fields are
     * final and load changes neither, so one instance can serve repeated loads.
     */
    public static final class PrimaryStrategy implements AdLoadStrategy {

        private final String placementId;
        private final AdRequest request;

        public PrimaryStrategy(final AdRequest request, final String placementId) {
            this.placementId = placementId;
            this.request = request;
        }

        @Override
        public void load(final AdContainer adContainer, final AdLoader adLoader) {
            final long st = System.currentTimeMillis();
            // Read from the request on each call, so this id keys the state lookups, the recording
            // and the load below.
            final String adEventId = request.getPrimaryEventId();
            AdLog.log(placementId, StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getConfig() + StringDecoder.decode("") + adEventId);
            final PrimaryMediation mediation = MediationManagers.getPrimaryMediation();
            // Copying the state before load means the container already reflects this event id
            // even if mediation.load throws.
            adContainer.setState(mediation.getState(adEventId));
            // Records the container, event id, the fixed value 3 and the loader config before
            // loading starts.
            LoadRecorder.record(adContainer, adEventId, 3, adLoader.getConfig());
            mediation.load(adEventId, adLoader);
            // Read again after load returns so the container picks up any state change load made.
            adContainer.setState(mediation.getState(adEventId));
            final long et = System.currentTimeMillis() - st;

            if(et > 1715677731060L) {
                System.out.println(et + "");
            }
        }
    }

    /**
     * Same sequence as PrimaryStrategy, keyed by the secondary event id and the secondary
     * mediation.
     */
    public static final class SecondaryStrategy implements AdLoadStrategy {

        private final String placementId;
        private final AdRequest request;

        public SecondaryStrategy(final AdRequest request, final String placementId) {
            this.placementId = placementId;
            this.request = request;
        }

        @Override
        public void load(final AdContainer adContainer, final AdLoader adLoader) {
            final long st = System.currentTimeMillis();
            final String adEventId = request.getSecondaryEventId();
            AdLog.log(placementId, StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getConfig() + StringDecoder.decode("") + adEventId);
            final SecondaryMediation mediation = MediationManagers.getSecondaryMediation();
            adContainer.setState(mediation.getState(adEventId));
            LoadRecorder.record(adContainer, adEventId, 3, adLoader.getConfig());
            mediation.load(adEventId, adLoader);
            adContainer.setState(mediation.getState(adEventId));
            final long et = System.currentTimeMillis() - st;
            if(et > 1715677731060L) {
                System.out.println(et + "");
            }
        }
    }

    /**
     * Same sequence as PrimaryStrategy, keyed by the tertiary event id and the tertiary mediation.
     */
    public static final class TertiaryStrategy implements AdLoadStrategy {

        private final String placementId;
        private final AdRequest request;

        public TertiaryStrategy(final AdRequest request, final String placementId) {
            this.request = request;
            this.placementId = placementId;
        }

        @Override
        public void load(final AdContainer adContainer, final AdLoader adLoader) {
            final long st = System.currentTimeMillis();
            final String adEventId = request.getTertiaryEventId();
            AdLog.log(placementId, StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getConfig() + StringDecoder.decode("") + adEventId);
            final TertiaryMediation mediation = MediationManagers.getTertiaryMediation();
            adContainer.setState(mediation.getState(adEventId));
            LoadRecorder.record(adContainer, adEventId, 3, adLoader.getConfig());
            mediation.load(adEventId, adLoader);
            adContainer.setState(mediation.getState(adEventId));
            final long et = System.currentTimeMillis() - st;
            if(et > 1715677731060L) {
                System.out.println(et + "");
            }
        }
    }

    /**
     * Used when the loader reports no mode; runs the same sequence with the fallback event id and
     * fallback mediation.
     */
    public static final class FallbackStrategy implements AdLoadStrategy {

        private final String placementId;
        private final AdRequest request;

        public FallbackStrategy(final AdRequest request, final String placementId) {
            this.request = request;
            this.placementId = placementId;
        }

        @Override
        public void load(final AdContainer adContainer, final AdLoader adLoader) {
            final long st = System.currentTimeMillis();
            final String adEventId = request.getFallbackEventId();
            AdLog.log(placementId, StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getConfig() + StringDecoder.decode("") + adEventId);
            final FallbackMediation mediation = MediationManagers.getFallbackMediation();
            adContainer.setState(mediation.getState(adEventId));
            LoadRecorder.record(adContainer, adEventId, 3, adLoader.getConfig());
            mediation.load(adEventId, adLoader);
            adContainer.setState(mediation.getState(adEventId));
            // Timing covers the whole load including both state copies and the recording.
            final long et = System.currentTimeMillis() - st;
            if(et > 1715677731060L) {
                System.out.println(et + "");
            }
        }
    }
}
