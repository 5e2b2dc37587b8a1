/*
 * List intent reporting a card impression with its tracking code and ad reference.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class OnImpressionSponsoredMatchInfoCard(
    val analyticsTrackingCode: String,
    val adReference: String,
): UniversalListIntent
