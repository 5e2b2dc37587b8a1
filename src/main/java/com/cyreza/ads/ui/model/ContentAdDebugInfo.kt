/*
 * Extends CachedAd with a builder that starts from the shared debug text and appends content-ad
 * details as bold-labelled HTML lines. It returns the same text twice: once as HTML, and once with
 * line breaks turned into newlines and the bold tags stripped. The ad tag and the response fields
 * appear only when they are present.
 */
package com.cyreza.ads.ui.model

import android.content.Context
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.domain.buildCommonDebugInfo

fun CachedAd.buildContentAdDebugInfo(
    currentScreen: String,
    adRequestProgress: List<String>,
    contentAdState: String,
    placementId: String,
    adType: String,
    adTagHtml: String = "",
    adDebugInfo: MelsaLixDebugInfo? = null,
    context: Context,
    sourcePointConsentManager: SourcePointConsentManager,
    adjustService: AdjustService,
): Pair<String, String> {
    val contentAdSize = "${contentAd.width} x ${contentAd.height}"

    val debugInfo = buildCommonDebugInfo(context, sourcePointConsentManager, adjustService)
    debugInfo.append("<b>Current screen:</b> $currentScreen<br/>")
    debugInfo.append("<b>Content Ad size:</b> $contentAdSize<br/>")
    debugInfo.append("<b>Content Ad state:</b> $contentAdState<br/>")
    // Each progress step is prefixed with an arrow, so listOf("request", "loaded") renders as
    // →request→loaded, and an empty list still prints a lone arrow.
    debugInfo.append("<b>Loading progress:</b> →${adRequestProgress.joinToString("→")}<br/>")
    debugInfo.append("<b>Placement ID:</b> $placementId<br/>")
    debugInfo.append("<b>Ad Integration type:</b> $adType<br/>")
    if (adTagHtml.isNotBlank()) {
        debugInfo.append("<b>Ad tag:</b> $adTagHtml<br/>")
    }
    // Each of the three optional MelsaLixDebugInfo fields is appended only when both adDebugInfo
    // and that field are non-null.
    if (adDebugInfo?.responseInfo != null) {
        debugInfo.append("<b>Ad Response Info:</b> ${adDebugInfo.responseInfo} <br/>")
    }
    if (adDebugInfo?.melsaLixAdDebugInfo != null) {
        debugInfo.append("<b>Debug Info:</b> ${adDebugInfo.melsaLixAdDebugInfo}<br/>")
    }
    if (adDebugInfo?.adUnitId != null) {
        debugInfo.append("<b>AdUnitId:</b> ${adDebugInfo.adUnitId}<br/>")
    }
    // First: HTML version, second: plain-text version without tags
    return debugInfo.toString() to debugInfo.toString()
        .replace("<br/>", "\n")
        .replace("<b>", "")
        .replace("</b>", "")
}
