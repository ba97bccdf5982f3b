package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The positions' configs, as the ad backend serves them.
 */
public class PositionConfigManager {

    public static PositionConfigBean getConfig(String pPosId) {
        return AdBackend.getInstance().getPositionConfig(pPosId);
    }
}
