package unnamed;

/**
 * Told how a request's load ended.
 */
public class AdLoadCallback {

    public void onAdLoaded() {
    }

    public void onAdFailed(String pCode) {
    }
}
