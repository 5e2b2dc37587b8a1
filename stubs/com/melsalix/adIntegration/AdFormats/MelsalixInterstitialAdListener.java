// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixInterstitialAdListener {
    void onAdFailedToLoad(MelsalixInterstitialAdView interstitial, MelsalixException exception);

    void onAdLoaded(MelsalixInterstitialAdView interstitial);

    AdManagerAdRequest.Builder onAdRequestBuild();
}
