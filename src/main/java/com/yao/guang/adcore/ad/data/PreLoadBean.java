package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The preload config: how many positions load at a time, and which positions.
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList = new ArrayList<>();

    public static class AdConfigBean {

        public String adPosId;
        // The reward video position, if the position has one.
        public String vAdPosId;
    }
}
