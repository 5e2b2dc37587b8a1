// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.utils;

import android.os.Build;

public final class Settings {
    private static final Settings INSTANCE = new Settings();
    public final String deviceMake = Build.MANUFACTURER;
    public final String deviceModel = Build.MODEL;

    private Settings() {
    }

    public static Settings getSettings() {
        return INSTANCE;
    }
}
