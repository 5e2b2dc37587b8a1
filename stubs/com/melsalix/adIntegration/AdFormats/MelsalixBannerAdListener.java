// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixBannerAdListener {
    void onAdClicked(MelsalixBannerAdView melsalixBannerAdView);

    void onAdClosed(MelsalixBannerAdView melsalixBannerAdView);

    void onAdFailedToLoad(MelsalixBannerAdView melsalixBannerAdView, MelsalixException e);

    void onAdImpression(MelsalixBannerAdView melsalixBannerAdView);

    void onAdLoaded(MelsalixBannerAdView banner);

    void onAdOpened(MelsalixBannerAdView melsalixBannerAdView);

    AdManagerAdRequest.Builder onAdRequestBuild();
}
