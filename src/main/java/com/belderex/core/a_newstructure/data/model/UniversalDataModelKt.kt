/*
 * Turns a parsed entry into its domain form by switching on the type string, with each branch
 * reading only the payload that belongs to that type. Missing values are replaced through the
 * OrZero/OrFalse/OrEmpty helpers or explicit fallbacks. An unmatched or null type, or a content ad
 * with no payload, yields null. toContentAd is shared by the content_ad branch and any caller
 * holding a possibly null ad model.
 */
package com.belderex.core.a_newstructure.data.model

import com.belderex.core.toBooleanOrFalse
import com.belderex.core.toDoubleOrZero
import com.belderex.core.toIntOrZero
import com.belderex.core.toListOrEmpty
import com.belderex.core.toStringOrEmpty
import com.belderex.core.a_newstructure.domain.model.NewsType
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.domain.model.toNewsTypeLabel

fun UniversalDataModel.toUniversalDomainModel(): UniversalDomainModel? {
    // A null type matches no string branch and falls to else, so such entries map to null.
    return when (type) {
        // Start Header
        "header" -> {
            // Comparing with true treats a null header as not expandable. In the true case the
            // compiler narrows header to non-null, which is why the next line reads header.title
            // without a safe call.
            if (header?.isExpandable == true)
                UniversalDomainModel.ExpandHeader(header.title.toStringOrEmpty(), uid)
            else
                UniversalDomainModel.Header(header?.title.toStringOrEmpty(), uid)
        }
        // End Header

        "favorite_matches" -> {
            // Section markers carry only the uid, and no payload field is read.
            return UniversalDomainModel.FavoriteMatchesSection(uid)
        }
        "top_matches" -> {
            return UniversalDomainModel.TopMatchesSection(uid)
        }
        "favorites" -> {
            return UniversalDomainModel.FavouriteCompetitionsSection(
                showFavouriteMatches = favorites?.showFavoriteTeam.toBooleanOrFalse(),
                uid = uid,
            )
        }
        "news", "news_categories" -> {
            // Both type strings produce the same section.
            return UniversalDomainModel.NewsSection(uid)
        }
        "news_category" -> {
            // Each category item is mapped by its own toUniversalDomainModel and those giving null
            // are dropped. A null items list makes the safe-call chain null, which is then passed
            // to toListOrEmpty.
            return UniversalDomainModel.NewsCategory(
                id = newsCategory?.id.toIntOrZero(),
                title = newsCategory?.title.toStringOrEmpty(),
                subtitle = newsCategory?.subtitle.toStringOrEmpty(),
                items = newsCategory?.items
                    ?.mapNotNull { it.toUniversalDomainModel() }
                    .toListOrEmpty(),
                isExpanded = newsCategory?.isExpanded ?: false,
                uid = uid,
                targetView = newsCategory?.targetView.toStringOrEmpty()
            )
        }
        "date_pager" -> {
            return UniversalDomainModel.DatePager(
                rangeFuture = datePager?.rangeFuture.toIntOrZero(),
                rangePast = datePager?.rangePast.toIntOrZero(),
                showCalendar = datePager?.showCalendar.toBooleanOrFalse(),
                uid = uid,
            )
        }
        "other_matches" -> {
            // Only a missing payload or value gives 3. A server value such as 0 is kept as is.
            return UniversalDomainModel.OtherMatchesSection(
                uid = uid,
                showMoreButtonAfter = otherMatches?.showMoreButtonAfter ?: 3
            )
        }
        "content_ad" -> {
            // A missing ad payload drops the entry instead of building an empty ad. Past this line
            // contentAd is non-null, although toContentAd would also accept null.
            contentAd ?: return null
            return contentAd.toContentAd(uid)
        }
        "news_v3" -> {
            // Most fields come from newsItem, but isExpanded and lazyLoadLabel are read from
            // newsCategory. They are therefore false and "" unless the entry also carries a
            // news_category payload.
            return UniversalDomainModel.News(
                focusPointX = newsItem?.focusPointX.toDoubleOrZero(),
                focusPointY = newsItem?.focusPointY.toDoubleOrZero(),
                id = newsItem?.id.toIntOrZero(),
                imageURL = newsItem?.imageURL.toStringOrEmpty(),
                isTopNews = newsItem?.isTopNews.toBooleanOrFalse(),
                kicker = newsItem?.kicker.toStringOrEmpty(),
                lastPostTime = newsItem?.lastPostTime.toStringOrEmpty(),
                newsLinkAd = newsItem?.newsLinkAd.toStringOrEmpty(),
                newsLinkAdFree = newsItem?.newsLinkAdFree.toStringOrEmpty(),
                newsProvider = newsItem?.newsProvider.toDomainModel(),
                // An unknown or blank type falls back to the size label, an invalid one to LARGE
                newsType = runCatching {
                    // Upper-casing lets "large" match the constant LARGE. A null or blank newsType
                    // uses the label derived from newsSize. A string with no matching constant
                    // makes valueOf throw IllegalArgumentException, which runCatching turns into
                    // null.
                    NewsType.valueOf(
                        newsItem?.newsType?.uppercase()?.takeUnless { it.isBlank() }
                            ?: newsItem?.newsSize.toNewsTypeLabel()
                    )
                }.getOrNull() ?: NewsType.LARGE,
                originalImageURL = newsItem?.originalImageURL.toStringOrEmpty(),
                postTime = newsItem?.postTime.toStringOrEmpty(),
                providerNewsLink = newsItem?.providerNewsLink.toStringOrEmpty(),
                thumbnailimageURL = newsItem?.thumbnailImageURL.toStringOrEmpty(),
                title = newsItem?.title.toStringOrEmpty(),
                video = newsItem?.video.toVideoDomainModel(),
                isPremium = newsItem?.isPremium.toBooleanOrFalse(),
                isExpanded = newsCategory?.isExpanded ?: false,
                lazyLoadLabel = newsCategory?.subtitle ?: "",
                uid = uid
            )
        }
        else -> null
    }
}

/**
 * The receiver is nullable, so calling this on null still returns a ContentAd. Its fields come
 * from the helpers' null handling, and the nullable lists are passed on as null.
 */
fun ContentAdDataModel?.toContentAd(uid: String? = null): UniversalDomainModel.ContentAd {
    return UniversalDomainModel.ContentAd(
        adIntegrations = this?.adIntegrations?.map { it.toAdIntegrationDomainModel() }.toListOrEmpty(),
        deviceTypes = this?.deviceTypes,
        height = this?.height.toIntOrZero(),
        hookOrigin = this?.hookOrigin.toStringOrEmpty(),
        id = this?.id.toIntOrZero(),
        key = this?.key.toStringOrEmpty(),
        marginBottom = this?.marginBottom?.takeIf { it >= 0 } ?: 0,
        marginTop = this?.marginTop?.takeIf { it >= 0 } ?: 0,
        minKeepAliveSeconds = this?.minKeepAliveSeconds.toIntOrZero(),
        reloadOnManualRefresh = this?.reloadOnManualRefresh.toBooleanOrFalse(),
        reloadOnAutoRefresh = this?.reloadOnAutoRefresh.toBooleanOrFalse(),
        type = this?.type.toStringOrEmpty(),
        width = this?.width.toIntOrZero(),
        whitelistApp = this?.whitelistApp,
        whitelistCountries = this?.whitelistCountries,
        blacklistApp = this?.blacklistApp,
        blacklistCountries = this?.blacklistCountries,
        format = this?.format.toStringOrEmpty(),
        hideEmpty = this?.hideEmpty.toBooleanOrFalse(),
        uid = uid,
    )
}
