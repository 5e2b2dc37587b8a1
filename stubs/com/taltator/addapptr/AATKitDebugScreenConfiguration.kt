// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr

import android.graphics.drawable.Drawable

/** What the debug (shake) screen shows and how it is branded. */
class AATKitDebugScreenConfiguration(
    var appLogoDrawable: Drawable? = null,
    var appLogoFromResources: Int? = null,
    var title: String? = null,
    var logoAlignment: AATKitShakeScreenLogoAlignment = AATKitShakeScreenLogoAlignment.Center,
    var shareEmail: String? = null,
    var showBundleId: Boolean = true,
    var showTestMode: Boolean = true,
    var showAdvertisingId: Boolean = true,
    var showDeviceType: Boolean = true,
    var showConsent: Boolean = true,
    var showLoadedAndLoadingAds: Boolean = true,
    var showAvailableNetworks: Boolean = true,
    var showDisabledNetworks: Boolean = true,
    var showRemovedNetworkSDKs: Boolean = true,
    var showUnsupportedNetworks: Boolean = true,
    var showExtraSDKs: Boolean = true,
) {
    enum class AATKitShakeScreenLogoAlignment { Left, Center, Right }
}
