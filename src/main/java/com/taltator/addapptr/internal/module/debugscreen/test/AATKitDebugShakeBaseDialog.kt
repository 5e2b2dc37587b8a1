/*
 * Builds the HTML text and list-item models that AATKit's debug bottom-sheet dialogs display,
 * using the data in `debugInfoObject` and the switches in `configuration`. Each
 * `create…HtmlInfoObject` method returns a new `StringBuilder` of HTML fragments. A section gated
 * by a flag appears only when that flag is exactly true, so a null `configuration` hides every
 * gated section. `setHtmlText` turns a builder into a `Spanned` through `createHtmlFromTest` and
 * puts it in a `TextView`. `createInfoObjectWithBase` puts the version and test-mode header in
 * front of any other section.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.R
import com.taltator.addapptr.internal.Version
import com.taltator.addapptr.internal.http.AdRequestParams
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.DebugScreenHelper
import com.taltator.addapptr.internal.module.debugscreen.PlacementDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.ItemModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.PlacementDebugInfoViewModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.TextViewModel

/**
 * Subclasses call the protected builders and show the result. Both constructor values are only
 * read here, never changed.
 */
open class AATKitDebugShakeBaseDialog(
    context: Context,
    val configuration: AATKitDebugScreenConfiguration?,
    val debugInfoObject: AATKitDebugInfo,
) : BottomSheetDialog(context, R.style.AATKitAppBottomSheetDialogTheme) {

    /**
     * Making the text selectable lets the user copy the rendered debug values from the dialog.
     */
    protected fun TextView.setHtmlText(debugInfo: StringBuilder) {
        text = createHtmlFromTest(debugInfo)
        setTextIsSelectable(true)
    }

    protected fun createHtmlFromTest(text: StringBuilder): Spanned {
        // The fragment is wrapped in a full html/body document before parsing.
        // `FROM_HTML_MODE_COMPACT` with this overload needs API 24 or higher. No image getter or
        // tag handler is given.
        return Html.fromHtml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><body>$text</body></html>",
            Html.FROM_HTML_MODE_COMPACT,
            null,
            null)
    }

    /**
     * Each of the five sections appears only when its flag is true and its list is not empty.
     * Every entry gets its own line. For example, two available networks A and B give
     * "<b>Available networks:</b><br>A<br>B<br>". Sections after the first start with an extra
     * `<br>` to leave a blank line, so the output starts with `<br>` when the first section is
     * left out.
     */
    protected fun createLibrariesHtmlInfoObject(): StringBuilder {
        return StringBuilder().apply {
            if (configuration?.showAvailableNetworks == true && debugInfoObject.availableAdNetworks.isNotEmpty()) {
                append("<b>Available networks:</b><br>")
                debugInfoObject.availableAdNetworks.forEach {
                    append("$it<br>")
                }
            }

            if (configuration?.showDisabledNetworks == true &&
                debugInfoObject.disabledAdNetworks.isNotEmpty()
            ) {
                append("<br><b>Networks disabled from code:</b><br>")
                debugInfoObject.disabledAdNetworks.forEach {
                    append("$it<br>")
                }
            }

            if (configuration?.showRemovedNetworkSDKs == true &&
                debugInfoObject.removedAdNetworks.isNotEmpty()
            ) {
                append("<br><b>Networks with removed SDKs:</b><br>")
                debugInfoObject.removedAdNetworks.forEach {
                    append("$it<br>")
                }
            }

            if (configuration?.showUnsupportedNetworks == true && debugInfoObject.unsupportedAdNetworks.isNotEmpty()) {
                append("<br><b>Networks not supported on this device:</b><br>")
                debugInfoObject.unsupportedAdNetworks.forEach {
                    append("$it<br>")
                }
            }

            if (configuration?.showExtraSDKs == true && debugInfoObject.extraSDKs.isNotEmpty()) {
                append("<br><b>Extra SDKs:</b><br>")
                debugInfoObject.extraSDKs.forEach {
                    append("$it<br>")
                }
            }
        }
    }

    /**
     * Makes one view model per history entry, in history order, titled with that entry's network
     * name. A null history gives an empty list.
     */
    protected fun createPlacementFromPlacementDebugInfo(placeDebugInfo: PlacementDebugInfo): ArrayList<ItemModel> {
        val list = arrayListOf<ItemModel>()

        placeDebugInfo.placementHistory?.apply {
            forEach {
                list.add(PlacementDebugInfoViewModel(title = it.networkName, debugInfo = it))
            }
        }
        return list
    }

    /**
     * Writes one block per placement, in list order, and only when `showLoadedAndLoadingAds` is
     * true. Otherwise the builder stays empty.
     */
    protected fun createPlacementsHtmlInfoObject(): StringBuilder {
        return StringBuilder().apply {
            if (configuration?.showLoadedAndLoadingAds == true) {
                append("<b>Currently loaded ads: </b><br>")

                debugInfoObject.placementDebugInfo.forEach {
                    if (it.placementType.isNotEmpty())
                        append("Placement: ${it.placementType}<br>")
                    append("\t Placement Name: ${it.placementName}<br>")
                    // Raw newlines collapse in HTML, so each newline in the capping description is
                    // turned into `<br>` to keep its line breaks.
                    it.activeFrequencyCapping?.let { freqCapInfo ->
                        append("\t Active Frequency Capping: ${DebugScreenHelper.describeFrequencyCapping(freqCapInfo).replace("\n", "<br>")}<br>")
                    }
                    // An interval of 0 is treated as unset and the line is left out.
                    if (it.bannerAutoReloadInterval != 0L)
                        append("\t Banner AutoReload Interval: ${it.bannerAutoReloadInterval}<br>")
                    // Remaining time is shown only together with a nonzero initial delay. When the
                    // delay is 0, both lines are left out.
                    if (it.initialDelay != 0L) {
                        append("\t Initial delay: ${it.initialDelay}<br>")
                        append("\t\t Remaining time: ${it.remainingTime}<br>")
                    }
                    append("\t Is ad quality enabled: ${it.isAdQualityActive}<br>")
                    if (it.loadedAdsNetworkName.isNotEmpty())
                        append("\t Loaded ads: ${it.loadedAdsNetworkName}<br>")
                    append("\t Is loading new ad: ${it.isLoadingNewAd}<br>")
                    if (it.lastShownAdNetworkName?.isNotEmpty() == true)
                        append("\t Last shown ad network name: ${it.lastShownAdNetworkName}<br>")
                    // A null or empty list adds nothing. Otherwise the network names are joined
                    // with the default ", " separator on a single line.
                    it.adsAttachedToLayout?.let { adsList ->
                        if (adsList.isNotEmpty()) {
                            append("\t Ads attached to layout: ")
                            append(adsList.joinToString { ad -> ad.config.network.name })
                            append("<br>")
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes one `TextViewModel` per placement, in the same order as `placementDebugInfo`, titled
     * with the placement name.
     */
    protected fun createPlacementsList(): List<ItemModel> {
        val list = arrayListOf<ItemModel>()

        debugInfoObject.placementDebugInfo.forEach {
            list.add(TextViewModel(title = it.placementName, debugInfo = it))
        }

        return list
    }

    /**
     * Null values are written as the literal text "null" instead of being left out. When
     * `showConsent` is not true, the builder stays empty.
     */
    protected fun createConsentHtmlInfoObject(): StringBuilder {
        return StringBuilder().apply {
            if (configuration?.showConsent == true) {
                append("<b>Consent type: </b>")
                append(debugInfoObject.consentType ?: "null")
                append("<br><br>")

                append("<b>Used CMP: </b>")
                append(debugInfoObject.usedConsent ?: "null")
                append("<br><br>")

                append("<b>Consent string version: </b>")
                append(debugInfoObject.consentStringVersion ?: "null")
                append("<br><br>")
            }
        }
    }

    /**
     * The version lines are always written. In test mode a test bundle ID takes priority over a
     * test ID, and a test ID of 0 counts as missing. For example, a null bundle ID with `testId` 0
     * gives "Live Mode". A null advertising ID shows as "Unavailable". The device type is added
     * last, with no line break after it.
     */
    protected fun createHomeHtmlInfoObject(): StringBuilder {
        return StringBuilder().apply {
            append("<b>AATKit Version: </b>").append("${Version.FULL_NAME}<br><br>")
            append("<b>Android Version: </b>").append("${Build.VERSION.SDK_INT}<br><br>")
            if (configuration?.showBundleId == true)
                append("<b>App ID: </b>").append("${AdRequestParams.appID}<br><br>")
            if (configuration?.showTestMode == true) {
                if (debugInfoObject.testBundleId != null) {
                    append("<b>Using test bundle: </b>").append("${debugInfoObject.testBundleId}<br>")
                } else if (debugInfoObject.testId != null && debugInfoObject.testId != 0) {
                    append("<b>Using test ID: </b>").append("${debugInfoObject.testId}<br><br>")
                } else {
                    append("<b>Live Mode</b><br>")
                }
            }
            if (configuration?.showAdvertisingId == true)
                append("<b>Advertising ID: </b>").append("${debugInfoObject.advertisingId ?: "Unavailable"}<br><br>")
            if (configuration?.showDeviceType == true)
                append("<b>Device type: </b>").append(debugInfoObject.deviceType)
        }
    }

    /**
     * Gives the same header as `createHomeHtmlInfoObject` but without the advertising ID and
     * device type. Here the test ID line ends with a single `<br>` instead of two.
     */
    protected fun createBaseHtmlInfoObject(): StringBuilder {
        return StringBuilder().apply {
            append("<b>AATKit Version: </b>").append("${Version.FULL_NAME}<br><br>")
            append("<b>Android Version: </b>").append("${Build.VERSION.SDK_INT}<br><br>")
            if (configuration?.showBundleId == true)
                append("<b>App ID: </b>").append("${AdRequestParams.appID}<br><br>")
            if (configuration?.showTestMode == true) {
                if (debugInfoObject.testBundleId != null) {
                    append("<b>Using test bundle: </b>").append("${debugInfoObject.testBundleId}<br>")
                } else if (debugInfoObject.testId != null && debugInfoObject.testId != 0) {
                    append("<b>Using test ID: </b>").append("${debugInfoObject.testId}<br>")
                } else {
                    append("<b>Live Mode</b><br>")
                }
            }
        }
    }

    /**
     * Puts the base header first, then a `<br>` separator, then the caller's section. The caller's
     * builder is read through its string form and is not changed.
     */
    protected fun createInfoObjectWithBase(infoObject: StringBuilder): StringBuilder {
        return StringBuilder().apply {
            append(createBaseHtmlInfoObject())
            append("<br>$infoObject")
        }
    }
}
