package unnamed;

/**
 * Holds the state of one load, as its mediation gives it; null before anything was loaded.
 */
public class AdContainer {

    public static final String STATE_LOADED = "loaded";
    public static final String STATE_FAILED = "failed";

    private String state;

    public void setState(String pState) {
        state = pState;
    }

    public String getState() {
        return state;
    }
}
