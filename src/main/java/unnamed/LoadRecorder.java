package unnamed;

/**
 * Reports each load to the ad backend.
 */
public class LoadRecorder {

    public static void record(AdContainer pContainer, String pEventId, int pType, String pConfig) {
        AdBackend.getInstance().report("load " + pEventId + " type " + pType + " config " + pConfig);
    }
}
