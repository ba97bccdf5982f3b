package unnamed;

/**
 * Reports the preload to the ad backend.
 */
public class PreloadTracker {

    public static void trackStart() {
        AdBackend.getInstance().report("preload start");
    }
}
