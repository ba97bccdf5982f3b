/*
 * Runs under Robolectric so the ad environment gets an Android application context. One test
 * drives each loader mode through the strategy that StrategyFactory picks and checks that only the
 * matching mediation saw its event id. The other loads three positions through AdRequest.loadAd
 * and checks the callback results and which loader the manager keeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrategyFactoryTest {

    @Before
    public void setUp() {
        TestAds.init();
    }

    @Test
    public void eachModeLoadsThroughItsOwnMediationAndIsReported() {
        int[] modes = {AdLoader.MODE_PRIMARY, AdLoader.MODE_SECONDARY, AdLoader.MODE_TERTIARY, AdLoader.MODE_FALLBACK};
        MediationStub[] mediations = {MediationManagers.getPrimaryMediation(), MediationManagers.getSecondaryMediation(),
                MediationManagers.getTertiaryMediation(), MediationManagers.getFallbackMediation()};
        for (int mode : modes) {
            AdRequest request = new AdRequest(AdEnvironment.getContext(), new AdSlot("strategy"), new AdRequestOptions(), null);
            String[] eventIds = {request.getPrimaryEventId(), request.getSecondaryEventId(),
                    request.getTertiaryEventId(), request.getFallbackEventId()};
            AdLoader loader = TestAds.loader("ad-" + mode, mode);
            AdContainer container = new AdContainer();

            StrategyFactory.createStrategy(loader, request, "strategy").load(container, loader);

            assertEquals(AdContainer.STATE_LOADED, container.getState());
            // Index of the mediation expected to load: fallback takes the last entry, and each
            // other mode relies on mode minus one giving its place in both arrays.
            int used = mode == AdLoader.MODE_FALLBACK ? 3 : mode - 1;
            for (int i = 0; i < mediations.length; i++) {
                // Every other mediation must hold no state for its own event id.
                assertEquals("mode " + mode + ", mediation " + i,
                        i == used ? AdContainer.STATE_LOADED : null, mediations[i].getState(eventIds[i]));
            }
            // The prefix is "config-ad-" + mode because TestAds.loader builds the config string as
            // "config-" plus the ad id.
            assertEquals(1, TestAds.reports("load " + eventIds[used] + " type 3 config config-ad-" + mode));
        }
    }

    @Test
    public void failedLoaderFallsThroughToTheNextAndFailuresGiveCodes() {
        AdLoader loads = TestAds.loader("ad-next", AdLoader.MODE_SECONDARY);
        // The primary loader has a null ad id, so the stub mediation fails it and the secondary
        // loader must take over.
        TestAds.position("fall", false, false, TestAds.loader(null, AdLoader.MODE_PRIMARY), loads);
        // An empty ad id also counts as missing, so this position has no loader that can succeed.
        TestAds.position("empty", false, false, TestAds.loader("", AdLoader.MODE_PRIMARY));
        List<String> results = new ArrayList<>();
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                results.add("loaded");
            }

            @Override
            public void onAdFailed(String pCode) {
                results.add(pCode);
            }
        };

        // "unknown" has no position config at all.
        for (String posId : new String[] {"fall", "empty", "unknown"}) {
            new AdRequest(AdEnvironment.getContext(), new AdSlot(posId), new AdRequestOptions(), callback).loadAd();
        }

        // Results must arrive in position order before loadAd returns, since the list is read
        // right after the loop.
        assertEquals(List.of("loaded", AdRequest.CODE_NO_FILL, AdRequest.CODE_NO_CONFIG), results);
        assertSame(loads, AdLoaderManager.getInstance().findLoaderByKey("fall"));
        assertNull(AdLoaderManager.getInstance().findLoaderByKey("empty"));
    }
}
