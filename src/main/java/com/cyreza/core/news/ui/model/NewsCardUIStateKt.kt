/*
 * Maps a news card state onto the navigation model that opens its article, copying link, identity,
 * provider and premium fields.
 */
package com.cyreza.core.news.ui.model

import com.belderex.core.navigation.NewsNavModel

fun NewsCardUIState.toNavModel(): NewsNavModel {
    return NewsNavModel(
        url = this.url,
        urlAdFree = this.urlAdFree,
        newsId = this.newsId,
        providerNewsId = this.providerNewsId,
        provider = this.provider,
        color = this.providerColor,
        detailsType = this.detailsType,
        providerId = this.providerId,
        isPremium = this.isPremium,
        trigger = this.trigger,
        newsType = this.newsType,
    )
}
