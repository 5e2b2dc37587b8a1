// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class SCSAppUtil implements SCSAppUtilInterface {
    private static SCSAppUtil instance;
    private final Context context;

    private SCSAppUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SCSAppUtil getSharedInstance(Context context) {
        if (instance == null) instance = new SCSAppUtil(context);
        return instance;
    }

    @Override
    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }

    @Override
    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
