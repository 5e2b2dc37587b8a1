// Stand-in for the SuperAwesome ads SDK, which no registry serves: called members only; every load ends with adEmpty (no fill).
package tv.superawesome.sdk.publisher

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

class SABannerAd(context: Context) : FrameLayout(context) {
    private var listener: SAInterface? = null

    fun setListener(listener: SAInterface?) {
        this.listener = listener
    }
    fun setConfigurationProduction() {}
    fun setParentalGate(enabled: Boolean) {}
    fun setBumperPage(enabled: Boolean) {}
    fun setColorTransparent() {}
    fun setColorGray() {}
    fun load(placementId: Int) {
        listener?.onEvent(placementId, SAEvent.adEmpty)
    }
    fun play(activity: Activity?) {}
    /** Closes the banner: removes what it shows. */
    fun close() {
        removeAllViews()
    }
}

object SAInterstitialAd {
    private var listener: SAInterface? = null

    @JvmStatic fun setListener(listener: SAInterface?) {
        this.listener = listener
    }
    @JvmStatic fun setConfigurationProduction() {}
    @JvmStatic fun setParentalGate(enabled: Boolean) {}
    @JvmStatic fun setBumperPage(enabled: Boolean) {}
    @JvmStatic fun setOrientationPortrait() {}
    @JvmStatic fun setOrientationLandscape() {}
    @JvmStatic fun setOrientationAny() {}
    @JvmStatic fun enableCloseButton() {}
    @JvmStatic fun enableCloseButtonNoDelay() {}
    @JvmStatic fun disableCloseButton() {}
    @JvmStatic fun load(placementId: Int, context: Context) {
        listener?.onEvent(placementId, SAEvent.adEmpty)
    }
    /**
     * Always false in this stub, unlike the SuperAwesome SDK, where it turns true once a load for
     * that placement succeeds; here no load ever succeeds.
     */
    @JvmStatic fun hasAdAvailable(placementId: Int): Boolean = false
    @JvmStatic fun play(placementId: Int, context: Context) {
        listener?.onEvent(placementId, SAEvent.adFailedToShow)
    }
}
