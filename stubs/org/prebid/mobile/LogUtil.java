// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which no registry here serves: called members only.
package org.prebid.mobile;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warning(String message) {
        Log.w("PrebidMobile", String.valueOf(message));
    }
}
