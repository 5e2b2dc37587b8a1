package com.smartadserver.android.library.coresdkdisplay.util;

/**
 * Interface to implement to give Library information to the SCSAds SDK.
 */
public interface SCSLibraryInfoInterface {
    /**
     * Return the Core SDK version.
     */
    String getVersion();
}
