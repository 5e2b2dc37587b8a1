/*
 * Declares accessors for an ad's source info, publisher call string and served-in time, plus a
 * non-null toString.
 */
package com.valrevik.ads.debugInfo;

import androidx.annotation.NonNull;

import com.melsalix.adIntegration.AdFormats.AdSourceInfo;

public interface IDebugInfo {
    AdSourceInfo getAdSourceInfo();
    String getPublisherCallString();
    int getServedInTime();

    @Override
    @NonNull
    String toString();
}
