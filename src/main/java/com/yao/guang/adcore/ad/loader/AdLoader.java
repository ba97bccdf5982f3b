/*
 * Holds one ad source of a position as values fixed at construction. The source id and type are
 * wrapped in a Source, and the priority in an AdInfo. The ad id, platform, ad count, mode and
 * config string are kept in plain fields. Nothing changes after the constructor, and the mode is
 * read only through three boolean tests, not through a getter.
 */
package com.yao.guang.adcore.ad.loader;

/**
 * One ad source of a position, and the mediation (its mode) that loads it.
 */
public class AdLoader {

    /**
     * These are the values the is...Mode methods compare against. MODE_FALLBACK has no test of its
     * own, so a loader in that mode, or in any value outside 1 to 3, answers false to all three
     * tests.
     */
    public static final int MODE_FALLBACK = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_TERTIARY = 3;

    private final Source source;
    private final AdInfo adInfo;
    private final String adId;
    private final String platform;
    private final int adCount;
    private final int mode;
    private final String config;

    /**
     * Splits its arguments: the source id and type go into a new Source, the priority into a new
     * AdInfo, and the rest into fields. Nothing is checked, so nulls are stored as given.
     */
    public AdLoader(String pSourceId, String pSourceType, String pAdId, String pPlatform, int pPriority,
                    int pAdCount, int pMode, String pConfig) {
        source = new Source(pSourceId, pSourceType);
        adInfo = new AdInfo(pPriority);
        adId = pAdId;
        platform = pPlatform;
        adCount = pAdCount;
        mode = pMode;
        config = pConfig;
    }

    public Source getSource() {
        return source;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Reads the private id straight from the Source, which offers no getter for it.
     */
    public String getSourceId() {
        return source.sourceId;
    }

    public String getAdId() {
        return adId;
    }

    public String getPlatform() {
        return platform;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getConfig() {
        return config;
    }

    public boolean isPrimaryMode() {
        return mode == MODE_PRIMARY;
    }

    public boolean isSecondaryMode() {
        return mode == MODE_SECONDARY;
    }

    public boolean isTertiaryMode() {
        return mode == MODE_TERTIARY;
    }

    public static class Source {

        private final String sourceId;
        private final String sourceType;

        public Source(String pSourceId, String pSourceType) {
            sourceId = pSourceId;
            sourceType = pSourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }

    public static class AdInfo {

        private final int priority;

        public AdInfo(int pPriority) {
            priority = pPriority;
        }

        public int getPriority() {
            return priority;
        }
    }
}
