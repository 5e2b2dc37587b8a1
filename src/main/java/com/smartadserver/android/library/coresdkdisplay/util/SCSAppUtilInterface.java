package com.smartadserver.android.library.coresdkdisplay.util;

/**
 * Interface to implement to give information about the integrating application to the SCSAds SDK.
 */
public interface SCSAppUtilInterface {
    /**
     * Return the unique string identifying the app.
     */
    String getAppName();

    String getAppId();

    String getAppVersion();
}
