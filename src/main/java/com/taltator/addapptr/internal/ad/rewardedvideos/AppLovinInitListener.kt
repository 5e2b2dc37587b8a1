/*
 * Receives the AppLovin SDK's initialization callback, holding a rewarded video, the SDK instance
 * and a shared object reference given at construction.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlin.jvm.internal.Ref

class AppLovinInitListener(
        val rewardedVideo: AppLovinRewardedVideo,
        val sdk: AppLovinSdk,
        val resultRef: Ref.ObjectRef<*>
) : AppLovinSdk.SdkInitializationListener {

    override fun onSdkInitialized(config: AppLovinSdkConfiguration) {
    }
}
