// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which no registry here serves: called members only.
package org.prebid.mobile;

public final class PrebidMobile {
    private static String prebidServerAccountId = "";

    private PrebidMobile() {
    }

    public static String getPrebidServerAccountId() {
        return prebidServerAccountId;
    }

    public static void setPrebidServerAccountId(String accountId) {
        prebidServerAccountId = accountId;
    }
}
