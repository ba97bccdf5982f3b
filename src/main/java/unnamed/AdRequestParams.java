package unnamed;

/**
 * What an app hands in to load one position.
 */
public class AdRequestParams {

    // The key that keeps one load of the same ad running at a time.
    public String posKey;
    public String logTag = "";
    public final AdRequestOptions options = new AdRequestOptions();
    private final String posId;

    public AdRequestParams(String pPosId) {
        posId = pPosId;
        posKey = pPosId;
    }

    public String getPosId() {
        return posId;
    }

    // A forced push only while no loaded ad is held for the position.
    public boolean isPushAllowed() {
        return !AdLoaderManager.getInstance().isLoaded(posId);
    }

    public AdRequest toAdRequest() {
        return new AdRequest(AdEnvironment.getContext(), new AdSlot(posId), options, null);
    }
}
