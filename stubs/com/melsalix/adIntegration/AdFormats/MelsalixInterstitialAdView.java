// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public interface MelsalixInterstitialAdView {
    AdManagerInterstitialAd getAdView();

    boolean isLoaded();

    String getAdUnitId();

    void show();

    AdSourceInfo getAdSource();
}
