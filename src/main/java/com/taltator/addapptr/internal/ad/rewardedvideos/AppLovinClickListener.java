/*
 * Forwards AppLovin ad click callbacks to the AppLovinRewardedVideo given at construction, which
 * then notifies its own listener of the click.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public final class AppLovinClickListener implements AppLovinAdClickListener {
    public final AppLovinRewardedVideo rewardedVideo;

    public AppLovinClickListener(AppLovinRewardedVideo rewardedVideo) {
        this.rewardedVideo = rewardedVideo;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        rewardedVideo.notifyListenerThatAdWasClicked();
    }
}
