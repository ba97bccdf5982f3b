package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * Pushes a forced load for each position whose config asks for it while its cache is empty.
 */
public class AdPushManager {

    private static final AdPushManager INSTANCE = new AdPushManager();

    public static AdPushManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        for (Map.Entry<String, PositionConfigBean> entry : AdBackend.getInstance().getPositionConfigs().entrySet()) {
            if (entry.getValue().isCacheEmptyAutoPush()) {
                AdPreloader.getInstance().submitRequest(new AdRequestParams(entry.getKey()));
            }
        }
    }
}
