/*
 * Collects the values reported for one loader, filled through setters. toString turns them into
 * one space-separated "key=value" line, which AdRequest.reportStatistics appends to its report.
 * Unset strings print as null, and unset numbers as 0.
 */
package unnamed;

/**
 * What is reported of the loader that serves a request.
 */
public class AdStatistics {

    private String adId;
    private String sourceType;
    private String platform;
    private int priority;
    private int adCount;

    public void setAdId(String pAdId) {
        adId = pAdId;
    }

    public void setSourceType(String pSourceType) {
        sourceType = pSourceType;
    }

    public void setPlatform(String pPlatform) {
        platform = pPlatform;
    }

    public void setPriority(int pPriority) {
        priority = pPriority;
    }

    public void setAdCount(int pAdCount) {
        adCount = pAdCount;
    }

    @Override
    public String toString() {
        return "adId=" + adId + " sourceType=" + sourceType + " platform=" + platform
                + " priority=" + priority + " adCount=" + adCount;
    }
}
