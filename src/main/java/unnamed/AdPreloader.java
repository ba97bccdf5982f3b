/*
 * Coordinates ad preloading through one shared instance. requestPreload fetches a PreLoadBean and
 * loadBean starts up to adLoadQueueSize position loads. Each finished load pulls the next config
 * off the shared list. In forced mode, once nothing is left running, tryPreload triggers
 * PreloadScheduler. loadingKeys, guarded by a read/write lock, stops the same key from loading
 * twice across loadRequest and loadConfig, while the atomic flags make scheduling, flushing and
 * preload fetching start once until reset.
 */
package unnamed;

import static unnamed.AdLog.logDebug;
import static unnamed.AdLog.logInfo;
import static unnamed.AdLog.logWarn;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {

    private static final String TAG = Strings.text("");

    /**
     * Keys with a load in flight: posKey values from loadRequest and request keys from loadConfig;
     * each is removed in its load or fail callback.
     */
    private final Set<String> loadingKeys = new HashSet<>();

    /**
     * Configs whose load has been started but whose callback has not yet fired; tryPreload treats
     * an empty list as the end of a forced batch.
     */
    private final List<PreLoadBean.AdConfigBean> runningConfigs = new CopyOnWriteArrayList<>();

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Gates startLoading so the scheduler is started once; only restartLoading clears it.
     */
    private final AtomicBoolean loadingStarted = new AtomicBoolean(false);
    /**
     * Set while a preload fetch is allowed to be in progress; in this class only the fetch's
     * failure callback clears it, so later requestPreload calls are refused until then.
     */
    private final AtomicBoolean preloadRunning = new AtomicBoolean(false);
    private final AtomicBoolean flushStarted = new AtomicBoolean(false);
    /**
     * Maximum number of concurrent position loads, overwritten from each PreLoadBean before the
     * loop in loadBean uses it and passed to the scheduler.
     */
    private int queueSize = 3;

    public AdPreloader() {
    }

    private void addLoadingKey(String posId) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(posId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isLoading(String posId) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(posId);
        } finally {
            lock.readLock().unlock();
        }
    }

    public static AdPreloader getInstance() {
        return SingletonHolder.get();
    }

    /**
     * One-shot: the compare-and-set lets only the first caller start AdPushManager, and repeated
     * calls do nothing.
     */
    public void flush() {
        if (flushStarted.compareAndSet(false, true)) {
            logInfo(TAG, Strings.text(""));
            AdPushManager.getInstance().start();
        }
    }

    public boolean isLoadingStarted() {
        return loadingStarted.get();
    }

    /**
     * Clears the gate first so startLoading schedules again with the current queueSize.
     */
    public void restartLoading() {
        loadingStarted.set(false);
        startLoading();
    }

    /**
     * Does nothing for a null request, an unknown position, or a position without cache-not-empty
     * auto bidding.
     */
    public void reuseCachedLoader(AdRequest pRequest) {
        if (pRequest == null) {
            return;
        }
        String posId = pRequest.getPosId();
        PositionConfigBean bean = PositionConfigManager.getConfig(posId);
        if (bean != null) {
            // The loader cache is checked first, then live loaders by request key. A hit only
            // reports statistics for a wrapped request and starts no new load.
            if (bean.isCacheNotEmptyAutoBidding()) {
                // 尝试获取缓存
                AdLoader loader = null;
                // Try to get loader from cache
                AdLoader cacheLoader = AdLoaderManager.getCacheManager().findLoader(
                        pRequest.getSourceType(), pRequest.getPosId(), pRequest.getAdIndex(), false);
                if (cacheLoader != null) {
                    logDebug(TAG, Strings.text(""));
                    loader = cacheLoader;
                } else {
                    logDebug(TAG, Strings.text(""));
                    // Try to get loader from requests
                    AdLoader requestLoader = AdLoaderManager.getInstance().findLoaderByKey(pRequest.getRequestKey());
                    if (requestLoader != null) {
                        logDebug(TAG, Strings.text(""));
                        loader = requestLoader;
                    } else {
                        logDebug(TAG, Strings.text(""));
                    }
                }
                // If not find cache, return
                if (loader == null) {
                    return;
                }

                // If cache available, use cache.
                logInfo(Strings.text("") + posId, Strings.text("")
                        + loader.getSource().getSourceType() + Strings.text("") + loader.getAdId() + Strings.text("") + loader.getPlatform());
                AdRequest newRequest = AdRequest.wrap(pRequest);
                AdStatistics statistics = new AdStatistics();
                statistics.setAdId(loader.getAdId());
                statistics.setSourceType(loader.getSource().getSourceType());
                statistics.setPlatform(loader.getPlatform());
                // getAdInfo() is dereferenced without a check, so a found loader is expected to
                // carry ad info.
                statistics.setPriority(loader.getAdInfo().getPriority());
                statistics.setAdCount(loader.getAdCount());
                logDebug(TAG, Strings.text("") + loader.getPlatform());
                newRequest.reportStatistics(statistics);
            } else {
                logDebug(TAG, Strings.text(""));
            }
        }
    }

    // 主动填充，外部拿到一个待用的 Params 即可。
    public void loadRequest(AdRequestParams pParams, boolean isForce) {
        // In forced mode a push goes ahead only if the position's config allows cache-empty auto
        // push and the params allow push; with no config it proceeds. Non-forced calls always
        // proceed to the duplicate check.
        if (pParams == null) {
            logWarn(TAG, Strings.text(""));
            return;
        }
        final String posId = pParams.getPosId();
        final String posKey = pParams.posKey;
        if (isForce) {
            logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
            PositionConfigBean bean = PositionConfigManager.getConfig(posId);
            if (bean != null) {
                // 缓存为空，满足自动推送才能推送
                if (bean.isCacheEmptyAutoPush()) {
                    logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
                    if (!pParams.isPushAllowed()) {
                        logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
                        return;
                    }
                } else {
                    logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
                    return;
                }
            } else {
                logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
            }
        } else {
            logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
        }
        // Deduplicates on posKey, not posId, so two params sharing a posId but with different keys
        // can both load.
        if (isLoading(posKey)) {
            logInfo(Strings.text("") + posKey, pParams.logTag + Strings.text(""));
            return;
        }
        // 进一步：需要记录状态
        addLoadingKey(posKey);

        logInfo(Strings.text("") + posKey, Strings.text("") + pParams.logTag + Strings.text(""));
        AdRequest request = pParams.toAdRequest();
        AdRequest wrapRequest = AdRequest.wrap(request);
        // Both outcomes clear the key, so the same posKey can be loaded again once the current
        // attempt ends either way.
        wrapRequest.addLoadCallback(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingKey(posKey);
            }

            @Override
            public void onAdFailed(String pCode) {
                super.onAdFailed(pCode);
                removeLoadingKey(posKey);
            }
        });
        // Forced calls use the immediate variants and others the normal preload, for both video
        // and non-video requests.
        if (request.isVideo()) {
            if (isForce) {
                wrapRequest.preloadVideoNow();
            } else {
                wrapRequest.preloadVideo();
            }
        } else {
            if (isForce) {
                wrapRequest.preloadNow();
            } else {
                wrapRequest.preload();
            }
        }
    }

    private void startLoading() {
        if (loadingStarted.compareAndSet(false, true)) {
            logInfo(TAG, Strings.text(""));
            PreloadScheduler.getInstance().schedule(queueSize);
        }
    }

    /**
     * Acts only in forced mode, once every started config has reported back; non-forced batches
     * never trigger the scheduler here.
     */
    private void tryPreload(boolean isForce) {
        if (isForce && runningConfigs.isEmpty()) {
            // 最后一个处理完，触发
            startLoading();
        } else {
            if (isForce) {
                logDebug(TAG, Strings.text(""));
            } else {
                logDebug(TAG, Strings.text(""));
            }
        }
    }

    /**
     * Without network the bean is dropped; nothing resets preloadRunning here, so the fetch stays
     * marked as running.
     */
    private void loadBean(PreLoadBean pBean, boolean isForce) {
        if (!AdEnvironment.isNetworkAvailable()) {
            logWarn(null, Strings.text(""));
            return;
        }
        queueSize=pBean.adLoadQueueSize;
        logInfo(TAG, Strings.text("") + queueSize);
        List<PreLoadBean.AdConfigBean> list = pBean.positionList;
        logInfo(TAG, Strings.text("") + list.toString());
        if (list.isEmpty()) {
            logInfo(TAG, Strings.text(""));
            tryPreload(isForce);
            return;
        }
        // Starts min(queueSize, list size) chains. For example, queueSize 3 with 5 configs starts
        // 3, and each completion pulls one more, so at most 3 run at once. A queueSize of 0 or
        // less starts nothing.
        int loopCount = queueSize;
        if (list.size() < queueSize) {
            loopCount = list.size();
        }
        for (int i = 0; i < loopCount; i++) {
            // A skipped config can recurse through loadNext and drain several entries, so the list
            // may be empty before the loop ends.
            if (list.isEmpty()) {
                return;
            }
            // Always takes the head, because loadConfig removes the config it handles on every
            // path.
            loadConfig(list, list.get(0), isForce);
        }
    }

    private void removeLoadingKey(String runningKey) {
        lock.writeLock().lock();
        try {
            loadingKeys.remove(runningKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Continues a chain by taking the head, if any; called when a config is skipped and when a
     * load finishes.
     */
    private void loadNext(List<PreLoadBean.AdConfigBean> list, boolean isForce) {
        if (!list.isEmpty()) {
            loadConfig(list, list.get(0), isForce);
        }
    }

    private void loadConfig(final List<PreLoadBean.AdConfigBean> list, final PreLoadBean.AdConfigBean config,
                            final boolean isForce) {
        // config.adPosId gives the slot position, and config.vAdPosId selects the request key and
        // whether loadRewardAd or loadAd is used.
        final String posId = config.adPosId;
        final String vPosId = config.vAdPosId;

        // 有激励位时以激励位为键
        final String requestKey = TextUtils.isEmpty(vPosId) ? posId : vPosId;
        // Already-loaded or in-flight keys are dropped and the chain moves on directly, without
        // touching runningConfigs or calling tryPreload.
        if (AdLoaderManager.getInstance().isLoaded(requestKey)) {
            logInfo(TAG, Strings.text("") + posId
                    + Strings.text("") + vPosId);
            list.remove(config);
            loadNext(list, isForce);
            return;
        }
        if (isLoading(requestKey)) {
            logInfo(TAG, Strings.text("") + posId
                    + Strings.text("") + vPosId);
            list.remove(config);
            loadNext(list, isForce);
            return;
        }
        addLoadingKey(requestKey);
        AdSlot slot = new AdSlot(posId);
        // Both callbacks clear the key and runningConfigs before loadNext and tryPreload, so after
        // the last completion tryPreload sees an empty list and can start the scheduler.
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingKey(requestKey);
                runningConfigs.remove(config);
                logInfo(Strings.text(""), Strings.text("") + posId
                        + Strings.text("") + vPosId);
                logInfo(Strings.text(""), Strings.text("") + runningConfigs.size()
                        + Strings.text("") + runningConfigs.toString());
                loadNext(list, isForce);
                tryPreload(isForce);
            }

            @Override
            public void onAdFailed(String pCode) {
                super.onAdFailed(pCode);
                removeLoadingKey(requestKey);
                runningConfigs.remove(config);
                logInfo(Strings.text(""), Strings.text("") + posId
                        + Strings.text("") + vPosId);
                logInfo(Strings.text(""), Strings.text("") + runningConfigs.size()
                        + Strings.text("") + runningConfigs.toString());
                loadNext(list, isForce);
                tryPreload(isForce);
            }
        };
        AdRequestOptions requestOptions = new AdRequestOptions();
        AdRequest request = new AdRequest(AdEnvironment.getContext(), slot, requestOptions, callback);
        // Removing from the list and recording as running happen before the load starts, so even a
        // callback that fires at once sees a consistent state and does not reload this config.
        list.remove(config);
        runningConfigs.add(config);
        if (!TextUtils.isEmpty(vPosId)) {
            request.loadRewardAd();
        } else {
            request.loadAd();
        }
        logInfo(TAG, Strings.text("") + posId
                + Strings.text("") + vPosId);
        logInfo(TAG, Strings.text("") + runningConfigs.size()
                + Strings.text("") + runningConfigs.toString());
    }

    public void requestPreload(final boolean isForce) {
        // 避免重复请求
        if (preloadRunning.compareAndSet(false, true)) {
            PreloadTracker.trackStart();
            PreloadManager preload = PreloadManager.getInstance(AdEnvironment.getContext());
            preload.load(new PreloadCallback() {
                @Override
                public void onSuccess(Object preLoadBean) {
                    // Casts the result, so anything other than a PreLoadBean delivered here throws
                    // ClassCastException.
                    onBean((PreLoadBean) preLoadBean);
                }

                public void onBean(PreLoadBean preLoadBean) {
                    loadBean(preLoadBean, isForce);
                }

                @Override
                public void onFail(String pCode) {
                    preloadRunning.set(false);
                }
            });
        } else {
            logWarn(TAG, Strings.text(""));
        }
    }

    public boolean isPreloadRunning() {
        return preloadRunning.get();
    }

    public void submitRequest(AdRequestParams params) {
        loadRequest(params, true);
    }

    public void requestPreloadNow() {
        requestPreload(true);
    }

    /**
     * Holder class: INSTANCE is created when get() first initialises this class, relying on the
     * JVM's thread-safe class initialisation.
     */
    public static class SingletonHolder {

        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {
        }

        public static AdPreloader get() {
            return INSTANCE;
        }

    }

}
