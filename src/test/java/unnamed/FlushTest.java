/*
 * Checks that flush pushes a forced load for each auto-push position and that a second flush
 * pushes nothing more. "push" ends loaded, "no-push" stays unloaded, and the failing "push-fails"
 * gets a single load report across both flushes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlushTest {

    @Test
    public void flushPushesEachAutoPushPositionOnce() {
        TestAds.init();
        TestAds.position("push", false, true, TestAds.loader("ad-push", AdLoader.MODE_PRIMARY));
        // A loader with a null ad id, so this position stays unloaded and stays eligible for a
        // push.
        TestAds.position("push-fails", false, true, TestAds.loader(null, AdLoader.MODE_PRIMARY));
        TestAds.position("no-push", false, false, TestAds.loader("ad-no-push", AdLoader.MODE_PRIMARY));
        AdPreloader preloader = AdPreloader.getInstance();

        preloader.flush();
        preloader.flush();

        assertTrue(AdLoaderManager.getInstance().isLoaded("push"));
        assertFalse(AdLoaderManager.getInstance().isLoaded("no-push"));
        assertEquals(1, TestAds.reports("load push-fails-"));
    }
}
