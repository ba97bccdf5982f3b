/*
 * Checks the once-only rule of requestPreload. A call that finds no preload config leaves the
 * preload not running, so a later call can still run. A preload that did run blocks a later
 * requestPreloadNow, leaving the new config's position unloaded, with two "preload start" reports
 * in all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadFailTest {

    @Test
    public void missingConfigLetsALaterPreloadRunAndOneThatRanBlocksTheNext() {
        TestAds.init();
        AdPreloader preloader = AdPreloader.getInstance();

        preloader.requestPreload(false);
        assertFalse(preloader.isPreloadRunning());

        // Queue size 3 with the single position "later".
        TestAds.preloadConfig(3, "later");
        preloader.requestPreload(false);
        assertTrue(preloader.isPreloadRunning());
        assertTrue(AdLoaderManager.getInstance().isLoaded("later"));
        // Only a forced preload starts the queued loading.
        assertFalse(preloader.isLoadingStarted());

        TestAds.preloadConfig(3, "blocked");
        preloader.requestPreloadNow();
        assertFalse(AdLoaderManager.getInstance().isLoaded("blocked"));
        assertEquals(2, TestAds.reports("preload start"));
    }
}
