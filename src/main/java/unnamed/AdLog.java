/*
 * Wraps android.util.Log at three levels, using the tag "AdLog" when a null tag is passed; log()
 * is an alias for the info level.
 */
package unnamed;

import android.util.Log;

public class AdLog {

    private static final String DEFAULT_TAG = "AdLog";

    public static void logDebug(String pTag, String pMsg) {
        Log.d(tagOf(pTag), pMsg);
    }

    public static void logInfo(String pTag, String pMsg) {
        Log.i(tagOf(pTag), pMsg);
    }

    public static void logWarn(String pTag, String pMsg) {
        Log.w(tagOf(pTag), pMsg);
    }

    public static void log(String pTag, String pMsg) {
        logInfo(pTag, pMsg);
    }

    private static String tagOf(String pTag) {
        return pTag == null ? DEFAULT_TAG : pTag;
    }
}
