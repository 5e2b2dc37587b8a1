/*
 * Describes one match info item: its text, icon, call-to-action and tracking data, plus two string
 * keys derived from them.
 */
package com.cyreza.core.match.ui.model

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.cyreza.core.match.R

data class MatchInfoUiState(
    val title: String,
    val subtitle: String,
    val iconUrl: String = "",
    val ctaTitle: String = "",
    val ctaColor: Int = Color.WHITE,
    @DrawableRes val icon: Int = R.drawable.g,
    val trackingUrlData: TrackingUrlData,
    val wasTracked: Boolean,
    val adReference: String = "",
    val ctaUrl: String = ""
) {
    /**
     * Built from the tracking id alone, so id 7 gives "URL_7".
     */
    val trackingUrlKey = "URL_${trackingUrlData.id}"
    /**
     * Data class hashCode covers every constructor property, so changing any of them, such as
     * wasTracked, changes this key.
     */
    val analyticsKey = "ANALYTICS_${this.hashCode()}"
}
