/*
 * Copies the navigation fields of a news card into a NewsNavModel, leaving out display-only data
 * such as title, images and icons.
 */
package com.belderex.feature.home.ui.model

import com.belderex.core.navigation.NewsNavModel

fun NewsCardUIState.toNavModel(): NewsNavModel {
    return NewsNavModel(
        url = url,
        urlAdFree = urlAdFree,
        newsId = newsId,
        provider = provider,
        providerColor = providerColor,
        detailsType = detailsType,
        providerId = providerId,
        isPremium = isPremium,
        trigger = trigger,
    )
}
