// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util;

public final class SCSLibraryInfo implements SCSLibraryInfoInterface {
    private static final SCSLibraryInfo INSTANCE = new SCSLibraryInfo();

    private SCSLibraryInfo() {
    }

    public static SCSLibraryInfo getSharedInstance() {
        return INSTANCE;
    }

    @Override
    public String getVersion() {
        return "0";
    }
}
