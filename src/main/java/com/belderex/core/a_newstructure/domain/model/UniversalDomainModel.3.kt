package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so every exhaustive when over this type must be updated whenever a subtype is added.
 */
sealed interface UniversalDomainModel {

    data class Header(
        val title: String,
        override val uid: String? = null,
        val showMore: Boolean,
    ) : UniversalDomainModel

    data class HeaderWithDivider(
        val title: String,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class HeaderTitle(
        val title: String,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class GameSubstitution(
        val forPlayerName: String,
        val minute: Int,
        val status: Int,
        val shirtNumber: Int,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * ctaOnClick is part of the generated equals and hashCode, and lambdas compare by reference,
     * so two cards built with separate lambdas are unequal even with identical text.
     */
    data class InfoCard(
        val text: String,
        val title: String? = null,
        val img: Int? = null,
        val ctaButton: String? = null,
        val ctaOnClick: (() -> Unit)? = null,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class FavouriteCompetitionsSection(
        val showFavouriteTeam: Boolean,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class FavoriteMatchesSection(override val uid: String?) :
        UniversalDomainModel

    data class ExpandHeader(
        val title: String,
        override val uid: String?,
    ) : UniversalDomainModel
}
