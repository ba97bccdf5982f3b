/*
 * Carries one request for a position: its slot, options and a list of callbacks. loadAd walks the
 * position's configured loaders in order, builds a strategy for each through StrategyFactory, and
 * stops at the first whose container ends in the loaded state. On success the loader goes into
 * AdLoaderManager and every callback gets onAdLoaded; otherwise every callback gets onAdFailed
 * with a code. The video variants set options.video before loading, and preload queues the request
 * in PreloadScheduler instead of loading it directly.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A request for the ad of one position: tries the position's loaders, each through its mediation,
 * until one loads.
 */
public class AdRequest {

    public static final String CODE_NO_CONFIG = "no_config";
    public static final String CODE_NO_FILL = "no_fill";

    private static final String TAG = "AdRequest";
    private static final AtomicLong SEQUENCE = new AtomicLong();

    /**
     * Drawn from a shared atomic counter, so each request in the process gets its own number; e.g.
     * the third request created gets 3.
     */
    private final long id = SEQUENCE.incrementAndGet();
    private final Context context;
    private final AdSlot slot;
    private final AdRequestOptions options;
    /**
     * A copy-on-write list, so a callback added while a load iterates does not disturb that pass;
     * PreloadScheduler adds one just before loading.
     */
    private final List<AdLoadCallback> callbacks = new CopyOnWriteArrayList<>();

    public AdRequest(Context pContext, AdSlot pSlot, AdRequestOptions pOptions, AdLoadCallback pCallback) {
        context = pContext;
        slot = pSlot;
        options = pOptions;
        addLoadCallback(pCallback);
    }

    // A new request for the same slot and options that still tells the wrapped one's callbacks.
    public static AdRequest wrap(AdRequest pRequest) {
        // Passing null skips the constructor's add, so the copied list below is the only source of
        // callbacks. The options object is passed by reference, so a video flag set on either
        // request shows on both.
        AdRequest request = new AdRequest(pRequest.context, pRequest.slot, pRequest.options, null);
        request.callbacks.addAll(pRequest.callbacks);
        return request;
    }

    public void addLoadCallback(AdLoadCallback pCallback) {
        if (pCallback != null) {
            callbacks.add(pCallback);
        }
    }

    public String getPosId() {
        return slot.posId;
    }

    /**
     * Returns the same value as getPosId, so AdLoaderManager keys its map by position id.
     */
    public String getRequestKey() {
        return slot.posId;
    }

    public String getSourceType() {
        return options.sourceType;
    }

    public int getAdIndex() {
        return options.adIndex;
    }

    public boolean isVideo() {
        return options.video;
    }

    public String getPrimaryEventId() {
        return eventId("primary");
    }

    public String getSecondaryEventId() {
        return eventId("secondary");
    }

    public String getTertiaryEventId() {
        return eventId("tertiary");
    }

    public String getFallbackEventId() {
        return eventId("fallback");
    }

    private String eventId(String pMediation) {
        // E.g. position "home", request number 5 and the primary mediation give "home-5-primary",
        // or "home-reward-5-primary" once video is set.
        return getPosId() + (isVideo() ? "-reward-" : "-") + id + "-" + pMediation;
    }

    public void loadAd() {
        // A null config skips the loop and fails with CODE_NO_CONFIG; a config with an empty
        // loader list fails with CODE_NO_FILL.
        PositionConfigBean config = PositionConfigManager.getConfig(getPosId());
        if (config != null) {
            for (AdLoader loader : config.loaders) {
                // A new container for each loader, so a state left by an earlier loader cannot
                // count as this loader's success.
                AdContainer container = new AdContainer();
                StrategyFactory.createStrategy(loader, this, getPosId()).load(container, loader);
                // Only the exact loaded state counts; a failed state, or a null state when the
                // strategy set nothing, moves on to the next loader.
                if (AdContainer.STATE_LOADED.equals(container.getState())) {
                    AdLoaderManager.getInstance().addLoader(this, loader);
                    for (AdLoadCallback callback : callbacks) {
                        callback.onAdLoaded();
                    }
                    return;
                }
            }
        }
        String code = config == null ? CODE_NO_CONFIG : CODE_NO_FILL;
        AdLog.logWarn(TAG, getPosId() + " failed: " + code);
        for (AdLoadCallback callback : callbacks) {
            callback.onAdFailed(code);
        }
    }

    public void loadRewardAd() {
        // Sets the flag on the shared options object, so it stays set for later loads of this
        // request and of any wrapped copy.
        options.video = true;
        loadAd();
    }

    public void preloadNow() {
        loadAd();
    }

    public void preloadVideoNow() {
        loadRewardAd();
    }

    // Loads once the scheduler has started.
    public void preload() {
        // Nothing loads here: the scheduler loads the request only while fewer requests are
        // running than its queue size.
        PreloadScheduler.getInstance().add(this);
    }

    public void preloadVideo() {
        options.video = true;
        preload();
    }

    public void reportStatistics(AdStatistics pStatistics) {
        AdBackend.getInstance().report("statistics " + getPosId() + " " + pStatistics);
    }
}
