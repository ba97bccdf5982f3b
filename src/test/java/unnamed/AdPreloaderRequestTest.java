/*
 * Drives AdPreloader through its request entry points against positions that TestAds sets up, then
 * checks the results through AdLoaderManager and the reports collected by AdBackend. It covers an
 * immediate submit, refused forced loads, and queued loads that wait for restartLoading and load
 * once per key. It also covers reuse of a cached loader by source type or by request key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPreloaderRequestTest {

    private final AdPreloader preloader = AdPreloader.getInstance();
    private final AdLoaderManager loaders = AdLoaderManager.getInstance();

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from the setup TestAds makes.
        TestAds.init();
    }

    @Test
    public void submitRequestLoadsAtOnce() {
        // A position with auto-push on and one primary-mode loader.
        TestAds.position("submit", false, true, TestAds.loader("ad-submit", AdLoader.MODE_PRIMARY));

        // No restartLoading call comes first, yet the submit is expected to load at once.
        preloader.submitRequest(new AdRequestParams("submit"));

        assertTrue(loaders.isLoaded("submit"));
    }

    @Test
    public void forcedLoadIsRefusedWithoutAutoPushOrWhileLoaded() {
        TestAds.position("no-push", false, false, TestAds.loader("ad-no-push", AdLoader.MODE_PRIMARY));
        TestAds.position("held", false, true, TestAds.loader("ad-held", AdLoader.MODE_PRIMARY));
        preloader.submitRequest(new AdRequestParams("held"));
        // The baseline is taken after the one allowed load, so the final check proves the next
        // three calls reported nothing.
        int reports = AdBackend.getInstance().getReports().size();

        // Expected to be refused because this position's config has auto-push off.
        preloader.submitRequest(new AdRequestParams("no-push"));
        // Expected to be refused because "held" already holds the ad loaded by the first submit.
        preloader.submitRequest(new AdRequestParams("held"));
        // A null params with the forced flag must be ignored without a report.
        preloader.loadRequest(null, true);

        assertFalse(loaders.isLoaded("no-push"));
        assertEquals(reports, AdBackend.getInstance().getReports().size());
    }

    @Test
    public void queuedLoadsWaitForRestartLoadingAndLoadOncePerKey() {
        TestAds.position("queued", false, false, TestAds.loader("ad-queued", AdLoader.MODE_PRIMARY));
        AdRequestParams params = new AdRequestParams("queued");

        // Two unforced calls with the same params before loading has started are expected only to
        // queue.
        preloader.loadRequest(params, false);
        preloader.loadRequest(params, false);
        assertFalse(loaders.isLoaded("queued"));
        assertFalse(preloader.isLoadingStarted());

        preloader.restartLoading();

        assertTrue(preloader.isLoadingStarted());
        assertTrue(loaders.isLoaded("queued"));
        // Exactly one load report for the key shows that the duplicate queued call did not load a
        // second time.
        assertEquals(1, TestAds.reports("load queued-"));

        // A restart takes the queue size of the preload config that came since: none at a time holds a load queued.
        TestAds.preloadConfig(0);
        preloader.requestPreload(false);
        preloader.restartLoading();
        TestAds.position("held-back", false, false, TestAds.loader("ad-held-back", AdLoader.MODE_PRIMARY));
        // An unforced load, so it goes to the queue rather than loading.
        preloader.loadRequest(new AdRequestParams("held-back"), false);
        assertFalse(loaders.isLoaded("held-back"));
    }

    @Test
    public void reuseCachedLoaderReportsTheCachedLoader() {
        TestAds.position("reuse", true, true, TestAds.loader("ad-reuse", AdLoader.MODE_TERTIARY));
        preloader.submitRequest(new AdRequestParams("reuse"));
        AdRequestOptions options = new AdRequestOptions();
        options.sourceType = TestAds.SOURCE_TYPE;

        // The source type matches the cached loader's and adIndex defaults to 0, so the lookup
        // should find the loader submitted above and report its statistics.
        preloader.reuseCachedLoader(new AdRequest(AdEnvironment.getContext(), new AdSlot("reuse"), options, null));

        // The expected line shows the values TestAds gives the loader: type typeA, platform
        // "platform-" plus the ad id, priority 7 and count 2, in the order of
        // AdStatistics.toString.
        assertEquals(1, TestAds.reports("statistics reuse adId=ad-reuse sourceType=typeA platform=platform-ad-reuse"
                + " priority=7 adCount=2"));
    }

    @Test
    public void reuseFallsBackToTheRequestKeyAndNeedsAutoBidding() {
        TestAds.position("by-key", true, true, TestAds.loader("ad-by-key", AdLoader.MODE_PRIMARY));
        TestAds.position("no-bidding", false, true, TestAds.loader("ad-no-bidding", AdLoader.MODE_PRIMARY));
        // Given no loaders, so submitting it loads nothing and no cached loader exists for it.
        TestAds.position("not-loaded", true, true);
        for (String posId : new String[] {"by-key", "no-bidding", "not-loaded"}) {
            preloader.submitRequest(new AdRequestParams(posId));
            AdRequestOptions options = new AdRequestOptions();
            // No cached loader of this type: only the request key finds one.
            options.sourceType = "other";
            preloader.reuseCachedLoader(new AdRequest(AdEnvironment.getContext(), new AdSlot(posId), options, null));
        }

        // Only by-key should report: it has auto-bidding and a loader under its request key.
        // no-bidding has the loader but auto-bidding off, and not-loaded has auto-bidding but
        // nothing loaded.
        assertEquals(1, TestAds.reports("statistics by-key adId=ad-by-key "));
        assertEquals(0, TestAds.reports("statistics no-bidding "));
        assertEquals(0, TestAds.reports("statistics not-loaded "));
    }
}
