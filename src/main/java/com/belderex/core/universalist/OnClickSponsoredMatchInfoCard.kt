/*
 * List intent carrying an ad reference and call-to-action URL for a card click.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class OnClickSponsoredMatchInfoCard(
    val adReference: String,
    val ctaUrl: String,
) : UniversalListIntent
