package unnamed;

/**
 * What a request asks beyond its slot.
 */
public class AdRequestOptions {

    // The source type and the index among its loaded ads that a cached loader is looked up by.
    public String sourceType;
    public int adIndex;
    // Whether the ad is a reward video.
    public boolean video;
}
