/*
 * Checks that with no active network a forced preload loads nothing, sends no load report and
 * leaves loading not started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadOfflineTest {

    @Test
    public void withoutNetworkNothingLoads() {
        TestAds.init();
        TestAds.preloadConfig(3, "offline");
        ConnectivityManager manager = (ConnectivityManager) AdEnvironment.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, AdEnvironment.isNetworkAvailable returns false, since it
        // tests the info for null before isConnected.
        shadowOf(manager).setActiveNetworkInfo(null);

        AdPreloader.getInstance().requestPreloadNow();

        assertFalse(AdLoaderManager.getInstance().isLoaded("offline"));
        assertEquals(0, TestAds.reports("load "));
        assertFalse(AdPreloader.getInstance().isLoadingStarted());
    }
}
