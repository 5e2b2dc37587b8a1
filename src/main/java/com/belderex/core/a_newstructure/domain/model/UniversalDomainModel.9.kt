package com.belderex.core.a_newstructure.domain.model

/**
 * Common supertype for domain models; nested types such as News implement it.
 */
interface UniversalDomainModel {
    /**
     * Nullable: News defaults uid to null unless one is passed, so callers must handle a missing
     * value.
     */
    val uid: String?

    data class News(
        val focusPointX: Double,
        val focusPointY: Int,
        val id: Int,
        val providerNewsId: String,
        val imageURL: String,
        val isTopNews: Boolean,
        val kicker: String,
        val lastPostTime: String,
        val newsLinkAd: String,
        val newsLinkAdFree: String,
        val newsProvider: NewsProviderDomainModel,
        val newsType: NewsType,
        val originalImageURL: String,
        val postTime: String,
        val providerNewsLink: String,
        val thumbnailImageURL: String,
        val title: String,
        val video: VideoDomainModel? = null,
        val isPremium: Boolean,
        val placeAtTop: Boolean,
        val label: String,
        val contentType: String,
        override val uid: String? = null
    ) : UniversalDomainModel
}
