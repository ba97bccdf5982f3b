package unnamed;

/**
 * Told the preload config, or why there is none.
 */
public interface PreloadCallback {

    void onSuccess(Object pPreLoadBean);

    void onFail(String pCode);
}
