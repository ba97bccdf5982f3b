/*
 * Checks that requestPreloadNow loads every position of the preload config and loads the one with
 * a reward position as a reward video. It also checks that both preloader flags end up set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadTest {

    @Test
    public void requestPreloadNowLoadsEachPositionAndStartsLoading() {
        TestAds.init();
        // Queue size 2; "three:reward-three" gives position three the reward position
        // reward-three, so its load report carries the "-reward-" event id.
        TestAds.preloadConfig(2, "one", "two", "three:reward-three");
        AdPreloader preloader = AdPreloader.getInstance();

        preloader.requestPreloadNow();

        for (String posId : new String[] {"one", "two", "three"}) {
            assertTrue(posId, AdLoaderManager.getInstance().isLoaded(posId));
        }
        assertEquals(1, TestAds.reports("load three-reward-"));
        assertEquals(0, TestAds.reports("load two-reward-"));
        assertTrue(preloader.isPreloadRunning());
        assertTrue(preloader.isLoadingStarted());
    }
}
