package com.taltator.addapptr.internal.ad.rewardedvideos;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Keeps the rewarded video, SDK, ad unit ID and activity together, so AppLovin initialization can
 * be handled later. The activity stays referenced while this listener lives.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AppLovinMaxRewardedVideo rewardedVideo;
    public final AppLovinSdk sdk;
    public final String adUnitId;
    public final Activity activity;

    public SdkInitListener(AppLovinMaxRewardedVideo rewardedVideo, AppLovinSdk sdk, String adUnitId, Activity activity) {
        this.rewardedVideo = rewardedVideo;
        this.sdk = sdk;
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * AppLovinMaxRewardedVideo starts its load in the lambda it hands to AppLovinSdk.initialize, so
     * nothing is left to start here.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
