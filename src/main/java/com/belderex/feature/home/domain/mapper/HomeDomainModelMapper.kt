/*
 * Converts the domain items of a universal list into UI list models, one item per call.
 * mapDomainToUIModel checks which subtype the item is and builds the matching UI model. News items
 * go through mapNewsToUIModel, which builds one shared card state and wraps it according to the
 * news type. Match cards for associations and competitions reuse match row states from the
 * previously shown list, found first by card uid and then by match id, so callers should pass the
 * list that is currently displayed. Remote config flags control the breaking-news close button and
 * association expansion.
 */
package com.belderex.feature.home.domain.mapper

import android.graphics.PointF
import com.belderex.core.orDefault
import com.belderex.core.orEmptyString
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.feature.home.domain.usecase.GetInMatchContentAdUseCase
import com.belderex.feature.home.ui.model.AssociationCardUIModel
import com.belderex.feature.home.ui.model.AssociationCardUIState
import com.belderex.feature.home.ui.model.BreakingNewsUIModel
import com.belderex.feature.home.ui.model.CompetitionCardUIModel
import com.belderex.feature.home.ui.model.CompetitionCardUIState
import com.belderex.feature.home.ui.model.LargeNewsUIModel
import com.belderex.feature.home.ui.model.LargeTitleExpandToggleUIModel
import com.belderex.feature.home.ui.model.LargeTitleExpandToggleUIState
import com.belderex.feature.home.ui.model.LargeTitleUIModel
import com.belderex.feature.home.ui.model.LargeTitleUIState
import com.belderex.feature.home.ui.model.NewsCardUIState
import com.belderex.feature.home.ui.model.NewsCategoryCTAUIModel
import com.belderex.feature.home.ui.model.NewsCategoryHeaderUIModel
import com.belderex.feature.home.ui.model.NewsCategoryHeaderUIState
import com.belderex.feature.home.ui.model.ShowAllAssociationsUIModel
import com.belderex.feature.home.ui.model.ShowMoreAssociationsButtonUIState
import com.belderex.feature.home.ui.model.SmallNewsUIModel
import com.belderex.feature.home.ui.model.createMatchRow
import com.cyreza.ads.ui.model.ContentAdCardUIModel
import com.cyreza.core.ui.util.toColor
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

/**
 * Builds one NewsCardUIState from the news item and its source, then chooses the wrapper class by
 * type, so all three card kinds share the same field mapping.
 */
fun UniversalDomainModel.News.mapNewsToUIModel(
    remoteConfigHelper: RemoteConfigHelper,
): UniversalListUIModel {

    // Only the breaking branch changes this state, through copy. Large and small cards never pass
    // showCloseBtn, so they keep the constructor's default for it.
    val cardState = NewsCardUIState(
        title = title,
        kicker = kicker,
        imageURLString = imageURLString,
        thumbnailURLString = this.thumbnailURLString,
        cardBackgroundColor = source.backgroundColorHex.toColor(),
        isPremiumNews = isPremiumNews,
        imageFocus = PointF(
            imageFocusX.toFloat(),
            imageFocusY,
        ),
        logoURLString = source.logoURLString,
        logoURLStringDarkVariant = source.logoURLStringDarkVariant,
        premiumLogoURLString = source.premiumLogoURLString,
        premiumLogoURLStringDarkVariant = source.premiumLogoURLStringDarkVariant,
        videoDurationSeconds = video.durationSeconds,
        linkString = linkString,
        linkStringAdRemove = linkStringAdRemove,
        uid = uid,
        provider = source.provider,
        providerColorHex = source.providerColorHex,
        publicationTime = publicationTime,
        displayStyle = source.displayStyle,
        badgeStyle = source.badgeStyle,
        shareURLString = "",
    )

    // Because this when is used as an expression over an enum, it must cover every value. A new
    // NewsType value will not compile until a branch is added here.
    return when (type) {
        com.belderex.core.a_newstructure.domain.model.NewsType.BREAKING -> {
            // The close button shows only when both conditions hold. For example, isClosable true
            // with the remote flag off gives false, and the flag on with isClosable false also
            // gives false.
            val uiModel = BreakingNewsUIModel(
                state = cardState.copy(
                    showCloseBtn =
                        isClosable && remoteConfigHelper.isBreakingNewsCloseEnabled()
                )
            )
            uiModel
        }

        // Large and small cards differ only in their wrapper class, and both take the shared state
        // unchanged.
        com.belderex.core.a_newstructure.domain.model.NewsType.LARGE -> {
            LargeNewsUIModel(
                state = cardState,
            )
        }

        com.belderex.core.a_newstructure.domain.model.NewsType.SMALL -> {
            SmallNewsUIModel(
                state = cardState,
            )
        }
    }
}

/**
 * Maps a UniversalDomainModel to its corresponding UI model.
 *
 * @param getInMatchContentAdUseCase Use case to fetch in-match content ad
 * @param previousList Previously shown UI models whose match row states are reused
 */
fun UniversalDomainModel.mapDomainToUIModel(
    index: Int,
    isLive: Boolean,
    keyPrefix: String = "",
    remoteConfigHelper: RemoteConfigHelper,
    getInMatchContentAdUseCase: GetInMatchContentAdUseCase,
    globalAdId: Int = -1,
    previousList: List<UniversalListUIModel>,
    refreshReason: RefreshReason,
): UniversalListUIModel {
    // Each branch returns a newly built UI model. Only the content ad branch uses index, only the
    // expand header branch uses isLive, and only the association and competition branches use
    // previousList and refreshReason.
    return when (this) {
        // --- Match Components ---
        is UniversalDomainModel.Association -> {
            // Gathers every match row state from earlier association cards with the same uid,
            // across all their competitions. This lets a row keep its previous state across a
            // refresh. With an empty previousList, every lookup below finds nothing and passes
            // null.
            val previousCards = previousList.filterIsInstance<AssociationCardUIModel>()
            val previousCompetitions = previousCards.filter { it.uid == this.uid }
            val previousCompetitionStateList = previousCompetitions.flatMap { it.cardState.competitions }
            val previousMatchRowList = previousCompetitionStateList.flatMap { it.matches }

            // Expansion needs both the domain flag and the remote config switch. With the switch
            // off, every association card is built with associationCardIsExpanded false.
            val associationCardIsExpanded = this.isExpanded && remoteConfigHelper.isAssociationExpandEnabled()

            // Nested competitions are always built with cardExpanded true. Each match row comes
            // from createMatchRow, which gets the first earlier row with the same match id (or
            // null) and the refresh timestamp. The card key joins the first competition's first
            // match id and the association id, for example "m1_a7". With no competition or no
            // match, the string template prints null, giving "null_a7". For _roundOrder, a
            // competition without matches hands null to orDefault.
            AssociationCardUIModel(
                state = AssociationCardUIState(
                    associationCardIsExpanded = associationCardIsExpanded,
                    associationUid = this.associationId,
                    associationName = this.name,
                    competitions = this.competitions.map { competition ->
                        CompetitionCardUIState(
                            cardExpanded = true,
                            title = competition.title,
                            competitionId = competition.competitionId,
                            roundName = competition.roundName,
                            matches = competition.matches.map { match ->
                                createMatchRow(
                                    match = match,
                                    getInMatchContentAdUseCase = getInMatchContentAdUseCase,
                                    globalAdId = globalAdId,
                                    previousMatchRowUiState = previousMatchRowList.find { it.match.id == match.id },
                                    timestamp = refreshReason.timestamp,
                                )
                            },
                            _roundOrder = competition.matches.firstOrNull()?.roundOrder.orDefault(),
                            hasLiveMatch = competition.hasLiveMatch
                        )
                    },
                    _cardKey = "${this.competitions.firstOrNull()?.matches?.firstOrNull()?.id}_${this.associationId}",
                    _showNewBadge = this.showNewBadge
                ),
                sectionIndex = this.sectionIndex,
                uid = this.uid.orEmptyString(),
                updateNum = this.updateNum,
            )
        }

        is UniversalDomainModel.ShowAllAssociationsButton -> {
            // The show-all button is always built collapsed. Both its uid and its section id come
            // from sectionId through orEmptyString, so two buttons in the same section share a
            // uid.
            val cardExpanded = false

            ShowAllAssociationsUIModel(
                state = ShowMoreAssociationsButtonUIState(
                    cardExpanded = cardExpanded,
                    _cardKey = this.key,
                    _sectionId = this.sectionId.orEmptyString(),
                ),
                uid = this.sectionId.orEmptyString(),
            )
        }

        is UniversalDomainModel.Competition -> {
            // Reuse works as it does for associations, one level flatter: rows come straight from
            // earlier competition cards with this uid. The key here is the first match id plus the
            // competition id, such as "m3_c12", or "null_c12" when there are no matches. The round
            // order is read from the competition itself rather than from its first match.
            val previousCards = previousList.filterIsInstance<CompetitionCardUIModel>()
            val previousCard = previousCards.filter { it.uid == this.uid }
            val previousMatchRowList = previousCard.flatMap { it.cardState.matches }

            CompetitionCardUIModel(
                state = CompetitionCardUIState(
                    cardExpanded = true,
                    title = this.title,
                    competitionId = this.competitionId,
                    roundName = this.roundName,
                    matches = this.matches.map { match ->
                        createMatchRow(
                            match = match,
                            getInMatchContentAdUseCase = getInMatchContentAdUseCase,
                            globalAdId = globalAdId,
                            previousMatchRowUiState = previousMatchRowList.find { it.match.id == match.id },
                            timestamp = refreshReason.timestamp,
                        )
                    },
                    _cardKey = "${this.matches.firstOrNull()?.id}_${this.competitionId}",
                    _roundOrder = this.roundOrder,
                    hasLiveMatch = this.hasLiveMatch,
                ),
                uid = this.uid.orEmptyString(),
                updateNum = this.updateNum,
            )
        }

        // --- Content Ad Components ---
        is UniversalDomainModel.ContentAd -> {
            // Content ads pass the domain object through as it is. It is tagged with the caller's
            // absolute list index as well as its own section index.
            ContentAdCardUIModel(
                contentAd = this,
                sectionIndex = sectionIndex,
                uid = uid,
                absoluteIndex = index,
            )
        }

        // --- Layout Components ---
        is UniversalDomainModel.Header -> LargeTitleUIModel(
            state = LargeTitleUIState(
                title = this.title,
            )
        )

        is UniversalDomainModel.ExpandHeader -> LargeTitleExpandToggleUIModel(
            state = LargeTitleExpandToggleUIState(
                title = this.title,
                isExpanded = false,
                uid = this.uid.orEmptyString(),
                isLiveSection = isLive,
            ),
            uid = this.uid.orEmptyString(),
        )

        is UniversalDomainModel.NewsCategoryHeader -> NewsCategoryHeaderUIModel(
            state = NewsCategoryHeaderUIState(
                newsCategoryChannelId = this.channelId,
                text = this.text,
                showShowMoreButtonAtCategoryLevel = this.showMoreButton,
            ),
            subScreenName = this.subScreenName,
        )

        is UniversalDomainModel.NewsCategoryCTA -> {
            // The call-to-action row keeps only actionId and title from the domain item.
            val newsCategoryCTA = this
            NewsCategoryCTAUIModel(
                actionId = newsCategoryCTA.actionId,
                title = newsCategoryCTA.title,
            )
        }

        is UniversalDomainModel.News -> {
            // News goes through the same helper as above, so a news item maps the same way whether
            // it is converted directly or through this dispatcher.
            val uiModel = mapNewsToUIModel(
                remoteConfigHelper = remoteConfigHelper,
            )

            uiModel
        }

        else -> {
            throw NotImplementedError()
        }
    }
}
