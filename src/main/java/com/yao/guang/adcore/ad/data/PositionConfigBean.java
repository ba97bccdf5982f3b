package com.yao.guang.adcore.ad.data;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The config of one ad position.
 */
public class PositionConfigBean {

    // Reuse a cached loader for bidding while the cache holds one.
    public boolean cacheNotEmptyAutoBidding;
    // Push a forced load while the cache is empty.
    public boolean cacheEmptyAutoPush;
    // The position's ad sources, tried in order until one loads.
    public List<AdLoader> loaders = new ArrayList<>();

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }
}
