/*
 * Stand-in for the outside mediation SDKs, ad services that are not rebuilt here: the shared base of
 * PrimaryMediation, SecondaryMediation, TertiaryMediation and FallbackMediation. A load ends at once:
 * loaded when the loader has an ad id, failed when it has none.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MediationStub {

    private final Map<String, String> states = new ConcurrentHashMap<>();

    public void load(String pEventId, AdLoader pLoader) {
        states.put(pEventId, TextUtils.isEmpty(pLoader.getAdId()) ? AdContainer.STATE_FAILED : AdContainer.STATE_LOADED);
    }

    // Null while nothing was loaded for the event.
    public String getState(String pEventId) {
        return states.get(pEventId);
    }
}
