/*
 * Builds debug reports for the bottom banner and the interstitial ad, each returned as a pair of
 * HTML text and a plain-text copy. buildCommonDebugInfo fills a StringBuilder with the current
 * time, the device and OS, and the consent values held by the consent manager. It then adds the
 * Adjust id when present and the same consent values as read by the Melsalix reader. The two
 * formatters append their ad-specific lines to that builder. The plain copy replaces each
 * line-break tag with a newline and removes the bold tags.
 */
package com.cyreza.ads.domain

import android.content.Context
import android.os.Build
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.cyreza.ads.data.model.BottomBannerState
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.melsalix.adIntegration.ConsentReader.IabConsentReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun BottomBannerState.formatBottomBannerDebugInfo(
    context: Context,
    sourcePointConsentManager: SourcePointConsentManager,
    adjustService: AdjustService,
): Pair<String, String> {

    val buffer = buildCommonDebugInfo(context, sourcePointConsentManager, adjustService)
    // The KClass itself is printed, so this line names the state's class, not its field values.
    val stateName = this::class

    buffer.append("<b>Banner Ad state:</b> $stateName<br/>")

    // Only Show carries debug info; other states give just the common lines plus the state line.
    if (this is BottomBannerState.Show) {
        // A null debugInfo prints the text null in each of the three lines below.
        val responseInfo = debugInfo?.responseInfo
        val melsaLixAdDebugInfo = debugInfo?.melsaLixAdDebugInfo
        val adUnitId = debugInfo?.adUnitId

        buffer.append("<b>Banner Ad Response Info:</b> $responseInfo<br/>")
        buffer.append("<b>Debug Info:</b> $melsaLixAdDebugInfo<br/>")
        buffer.append("<b>AdUnitId:</b> $adUnitId<br/>")
    }

    val htmlContent = buffer.toString()
    // For example, "<b>AdUnitId:</b> x<br/>" becomes "AdUnitId: x" followed by a newline in the
    // second element.
    return Pair(
        htmlContent,
        htmlContent
            .replace("<br/>", "\n")
            .replace("<b>", "")
            .replace("</b>", ""),
    )
}

fun formatInterstitialDebugInfo(
    adDebugInfo: MelsaLixDebugInfo?,
    context: Context,
    sourcePointConsentManager: SourcePointConsentManager,
    adjustService: AdjustService,
): Pair<String, String> {

    val buffer = buildCommonDebugInfo(context, sourcePointConsentManager, adjustService)
    // A null adDebugInfo still produces both lines, each with the value null.
    val responseInfo = adDebugInfo?.responseInfo
    val adUnitId = adDebugInfo?.adUnitId

    buffer.append("<b>Interstitial Ad Response Info:</b> $responseInfo<br/>")
    buffer.append("<b>AdUnitId:</b> $adUnitId<br/>")

    val htmlContent = buffer.toString()
    return Pair(
        htmlContent,
        htmlContent
            .replace("<br/>", "\n")
            .replace("<b>", "")
            .replace("</b>", ""),
    )
}

fun buildCommonDebugInfo(
    context: Context,
    sourcePointConsentManager: SourcePointConsentManager,
    adjustService: AdjustService,
): StringBuilder {

    // Local time to the second, with no time zone.
    val dateTime =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())
    val deviceModel = "${Build.BRAND} ${Build.MODEL}"
    val osVersion = "${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
    // The Melsalix reader's values are listed after the consent manager's, so the two sets can be
    // compared line by line.
    val melsaLixConsentReader = IabConsentReader(context)

    // Every line ends with a line-break tag, so the formatters can append their own lines
    // directly.
    return StringBuilder().apply {
        append("<b>Date & time:</b> $dateTime<br/>")
        append("<b>Device name:</b> $deviceModel<br/>")
        append("<b>OS version:</b> $osVersion<br/>")
        append(
            "<b>User IABTCF_VendorConsents:</b> ${sourcePointConsentManager.vendorConsents}<br/>"
        )
        append(
            "<b>User IABTCF_PurposeConsents:</b> ${sourcePointConsentManager.purposeConsents}<br/>"
        )
        append(
            "<b>User IABTCF_VendorLegitimateInterests:</b> ${sourcePointConsentManager.vendorLegitimateInterests}<br/>"
        )
        append(
            "<b>User IABTCF_PurposeLegitimateInterests:</b> ${sourcePointConsentManager.purposeLegitimateInterests}<br/>"
        )
        append("<b>User IABTCF_TCString:</b> ${sourcePointConsentManager.tcString}<br/>")
        append(
            "<b>User IABTCF_PublisherConsent :</b> ${sourcePointConsentManager.publisherConsent}<br/>"
        )

        // The IDFA line is left out when the Adjust id is blank, so the number of lines in the
        // report can vary.
        if (adjustService.adid.isNotBlank()) {
            append("<b>IDFA:</b> ${adjustService.adid}<br/>")
        }

        append(
            "<b>Melsalix IABTCF_VendorConsents:</b> ${melsaLixConsentReader.getVendorConsents()}<br/>"
        )
        append(
            "<b>Melsalix IABTCF_PurposeConsents:</b> ${melsaLixConsentReader.getPurposeConsents()}<br/>"
        )
        append(
            "<b>Melsalix IABTCF_VendorLegitimateInterests:</b> ${melsaLixConsentReader.getVendorLIConsents()}<br/>"
        )
        append(
            "<b>Melsalix IABTCF_PurposeLegitimateInterests:</b> ${melsaLixConsentReader.getPurposeLIConsents()}<br/>"
        )
        append("<b>Melsalix IABTCF_TCString:</b> ${melsaLixConsentReader.getTCString()}<br/>")
    }
}
