package com.belderex.core.a_newstructure.domain.model

interface UniversalDomainModel {

    /**
     * Items can be any UniversalDomainModel, so a category may nest headers, sections or other
     * categories. Data-class equality compares the whole item list.
     */
    data class NewsCategory(
        val id: Int,
        val name: String,
        val shortName: String,
        val items: List<UniversalDomainModel>,
        val placeAtTop: Boolean,
        override val uid: String? = null,
        /**
         * Name of the sub screen belonging to this category.
         */
        val subScreenName: String,
        /** Indicates whether auto-play is enabled for this category. */
        val isAutoPlayOn: Boolean = false,
        val scrollDirection: NewsCategoryType = NewsCategoryType.VERTICAL,
    ) : UniversalDomainModel

    data class NewsCategoryHeader(
        val id: Int,
        val title: String,
        val shortTitle: String,
        val showMoreButton: Boolean,
        override val uid: String? = null,
        /**
         * Name of the sub screen belonging to this header.
         */
        val subScreenName: String,
    ) : UniversalDomainModel

    data class NewsCategoryCTA(
        val id: Int,
        val title: String,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Marks the position of the news section within a list.
     */
    data class NewsSection(
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Unlike the other models, uid has no default here, so every caller must pass it, even as
     * null.
     */
    data class OtherMatchesSection(
        val showMoreButtonAfter: Int,
        override val uid: String?
    ) : UniversalDomainModel

}
