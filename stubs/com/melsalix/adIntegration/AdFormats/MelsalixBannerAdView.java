// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valrevik.ads.debugInfo.IDebugInfo;

public interface MelsalixBannerAdView {
    String getAdUnitId();

    AdManagerAdView getAdView();

    IDebugInfo getDebugInfo();

    AdSourceInfo getAdSource();
}
