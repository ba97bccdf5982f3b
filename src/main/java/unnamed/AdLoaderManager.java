/*
 * Records each loader that loaded under two indexes. The first is a concurrent map from request
 * key, which AdRequest makes equal to the position id, to the last loader. The second is the
 * cache, a list of loaders per position id kept by CacheManager under its own lock. addLoader
 * writes both; isLoaded and findLoaderByKey read the map, and findLoader walks the cache. The
 * manager and its cache are single static instances shared by all callers.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaders that have loaded: by request key, and per position in the cache.
 */
public class AdLoaderManager {

    private static final AdLoaderManager INSTANCE = new AdLoaderManager();
    private static final CacheManager CACHE_MANAGER = new CacheManager();

    private final Map<String, AdLoader> loadersByKey = new ConcurrentHashMap<>();

    public static AdLoaderManager getInstance() {
        return INSTANCE;
    }

    public static CacheManager getCacheManager() {
        return CACHE_MANAGER;
    }

    public boolean isLoaded(String pRequestKey) {
        return loadersByKey.containsKey(pRequestKey);
    }

    public AdLoader findLoaderByKey(String pRequestKey) {
        return loadersByKey.get(pRequestKey);
    }

    /**
     * A later load under the same key replaces the map entry, while the cache list grows by one,
     * so one position's list can hold several loaders.
     */
    void addLoader(AdRequest pRequest, AdLoader pLoader) {
        loadersByKey.put(pRequest.getRequestKey(), pLoader);
        CACHE_MANAGER.add(pRequest.getPosId(), pLoader);
    }

    public static class CacheManager {

        private final Map<String, List<AdLoader>> loadersByPosId = new HashMap<>();

        synchronized void add(String pPosId, AdLoader pLoader) {
            loadersByPosId.computeIfAbsent(pPosId, key -> new ArrayList<>()).add(pLoader);
        }

        // The pAdIndex-th loaded loader of the source type at the position; pRemove takes it out of the cache.
        public synchronized AdLoader findLoader(String pSourceType, String pPosId, int pAdIndex, boolean pRemove) {
            // An unknown position yields a fresh empty list, so the loop ends at once and null is
            // returned.
            List<AdLoader> loaders = loadersByPosId.getOrDefault(pPosId, new ArrayList<>());
            int index = 0;
            for (AdLoader loader : loaders) {
                // The post-increment runs only after the type matches, so index counts matching
                // loaders alone. E.g. with types [A, B, A] and pAdIndex 1 for A, the first A moves
                // index to 1, B is skipped, and the second A is returned.
                if (Objects.equals(loader.getSource().getSourceType(), pSourceType) && index++ == pAdIndex) {
                    if (pRemove) {
                        // Returning right after the removal keeps the for-each iterator from
                        // advancing over a list that just changed.
                        loaders.remove(loader);
                    }
                    return loader;
                }
            }
            return null;
        }
    }
}
