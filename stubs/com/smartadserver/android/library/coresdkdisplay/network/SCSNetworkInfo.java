// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.network;

public final class SCSNetworkInfo {
    private static final SCSNetworkInfo INSTANCE = new SCSNetworkInfo();

    private SCSNetworkInfo() {
    }

    public static SCSNetworkInfo getSharedInstance() {
        return INSTANCE;
    }

    /** Unknown network type. */
    public int getNetworkType() {
        return 0;
    }
}
