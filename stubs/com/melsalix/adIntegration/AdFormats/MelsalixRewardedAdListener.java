// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixRewardedAdListener {
    void onAdFailedToLoad(MelsalixException exception);

    void onAdLoaded(MelsalixRewardedAd ad);

    void onUserEarnedReward(Reward reward);

    AdManagerAdRequest.Builder onAdRequestBuild();
}
