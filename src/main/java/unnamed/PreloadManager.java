/*
 * Reads the preload config from AdBackend on the calling thread and passes it to the callback:
 * onSuccess with the bean, or onFail with CODE_NO_CONFIG when the backend has none.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PreLoadBean;

/**
 * Fetches the preload config from the ad backend.
 */
public class PreloadManager {

    public static final String CODE_NO_CONFIG = "no_preload_config";

    private static final PreloadManager INSTANCE = new PreloadManager();

    /**
     * The context argument is ignored; every call returns the one shared instance.
     */
    public static PreloadManager getInstance(Context pContext) {
        return INSTANCE;
    }

    public void load(PreloadCallback pCallback) {
        PreLoadBean bean = AdBackend.getInstance().getPreloadConfig();
        if (bean == null) {
            pCallback.onFail(CODE_NO_CONFIG);
        } else {
            pCallback.onSuccess(bean);
        }
    }
}
