/*
 * Stand-in for the ad backend server, which is not rebuilt here: it serves the position configs and the
 * preload config that its caller gives it, and keeps each report that it is sent.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBackend {

    private static final AdBackend INSTANCE = new AdBackend();

    private final Map<String, PositionConfigBean> positionConfigs = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private volatile PreLoadBean preloadConfig;

    public static AdBackend getInstance() {
        return INSTANCE;
    }

    public void putPositionConfig(String pPosId, PositionConfigBean pConfig) {
        positionConfigs.put(pPosId, pConfig);
    }

    public PositionConfigBean getPositionConfig(String pPosId) {
        return positionConfigs.get(pPosId);
    }

    public Map<String, PositionConfigBean> getPositionConfigs() {
        return positionConfigs;
    }

    public void setPreloadConfig(PreLoadBean pConfig) {
        preloadConfig = pConfig;
    }

    public PreLoadBean getPreloadConfig() {
        return preloadConfig;
    }

    public void report(String pReport) {
        reports.add(pReport);
    }

    public List<String> getReports() {
        return reports;
    }
}
