package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests give the ad backend stand-in, and what they read back of its reports.
 */
final class TestAds {

    static final String SOURCE_TYPE = "typeA";

    private TestAds() {
    }

    static void init() {
        AdEnvironment.init(RuntimeEnvironment.getApplication());
    }

    // A loader with no ad id fails to load.
    static AdLoader loader(String pAdId, int pMode) {
        return new AdLoader("source-" + pAdId, SOURCE_TYPE, pAdId, "platform-" + pAdId, 7, 2, pMode, "config-" + pAdId);
    }

    static void position(String pPosId, boolean pAutoBidding, boolean pAutoPush, AdLoader... pLoaders) {
        PositionConfigBean config = new PositionConfigBean();
        config.cacheNotEmptyAutoBidding = pAutoBidding;
        config.cacheEmptyAutoPush = pAutoPush;
        config.loaders.addAll(List.of(pLoaders));
        AdBackend.getInstance().putPositionConfig(pPosId, config);
    }

    // Each position as "posId" or "posId:vAdPosId"; each given a loader that loads.
    static void preloadConfig(int pQueueSize, String... pPositions) {
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = pQueueSize;
        for (String position : pPositions) {
            String[] ids = position.split(":");
            PreLoadBean.AdConfigBean config = new PreLoadBean.AdConfigBean();
            config.adPosId = ids[0];
            config.vAdPosId = ids.length > 1 ? ids[1] : null;
            bean.positionList.add(config);
            position(ids[0], false, false, loader("ad-" + ids[0], AdLoader.MODE_PRIMARY));
        }
        AdBackend.getInstance().setPreloadConfig(bean);
    }

    static long reports(String pPrefix) {
        return AdBackend.getInstance().getReports().stream().filter(report -> report.startsWith(pPrefix)).count();
    }
}
