/*
 * Groups optional ad settings by format: a banner, an interstitial and a rewarded video option
 * set, each held in a nullable mutable property. The option classes share the bumper page and
 * parental gate fields through NetworkOptions, and the two full-screen formats add orientation and
 * close button state through InterstitialNetworkOption. The classes only hold mutable values and
 * read none of them.
 */
package com.taltator.addapptr

import android.graphics.drawable.Drawable

class SuperAwesomeOptions(
    var bannerOptions: BannerOptions?,
    var interstitialAdOptions: InterstitialAdOptions?,
    var rewardedVideoOptionsOptions: RewardedVideoOptions?
) {

    enum class Orientation {
        ANY, PORTRAIT, LANDSCAPE
    }

    enum class CloseButtonState {
        ENABLED, ENABLED_NO_DELAY, DISABLED
    }

    /**
     * Every member is nullable, so a setting may hold null even where a constructor default is
     * non-null.
     */
    interface NetworkOptions {
        var parentalGateEnabled: Boolean?
        var bumperPageEnabled: Boolean?
        var bumperPageCustomAppName: String?
        var bumperPageLogo: Drawable?
    }

    interface InterstitialNetworkOption : NetworkOptions {
        var orientation: Orientation?
        var closeButtonState: CloseButtonState?
    }

    class BannerOptions(
        parentalGateEnabled: Boolean = false,
        bumperPageEnabled: Boolean = false,
        override var bumperPageCustomAppName: String? = null,
        override var bumperPageLogo: Drawable? = null,
        var isBackgroundTransparent: Boolean? = true
    ) : NetworkOptions {
        /**
         * The constructor takes a non-null Boolean that defaults to false, so null cannot be
         * passed when constructing, but the stored property can be set to null later.
         */
        override var parentalGateEnabled: Boolean? = parentalGateEnabled
        override var bumperPageEnabled: Boolean? = bumperPageEnabled
    }

    class InterstitialAdOptions(
        parentalGateEnabled: Boolean = false,
        bumperPageEnabled: Boolean = false,
        override var bumperPageCustomAppName: String? = null,
        override var bumperPageLogo: Drawable? = null,
        override var orientation: Orientation? = Orientation.ANY,
        override var closeButtonState: CloseButtonState? = CloseButtonState.ENABLED
    ) : InterstitialNetworkOption {
        override var parentalGateEnabled: Boolean? = parentalGateEnabled
        override var bumperPageEnabled: Boolean? = bumperPageEnabled
    }

    /**
     * Unlike the other two classes, parentalGateEnabled and bumperPageEnabled are nullable
     * constructor properties here, so null can be passed directly.
     */
    class RewardedVideoOptions(
        override var parentalGateEnabled: Boolean? = false,
        override var bumperPageEnabled: Boolean? = false,
        override var bumperPageCustomAppName: String? = null,
        override var bumperPageLogo: Drawable? = null,
        override var orientation: Orientation? = Orientation.ANY,
        override var closeButtonState: CloseButtonState? = CloseButtonState.ENABLED,
        closeButtonAtEnd: Boolean = false,
        smallClickEnabled: Boolean = false,
        closeButtonWarningEnabled: Boolean = false
    ) : InterstitialNetworkOption {
        /**
         * These three flags follow the banner pattern: non-null parameters that default to false,
         * stored in nullable properties.
         */
        var closeButtonAtEnd: Boolean? = closeButtonAtEnd
        var smallClickEnabled: Boolean? = smallClickEnabled
        var closeButtonWarningEnabled: Boolean? = closeButtonWarningEnabled
    }
}
