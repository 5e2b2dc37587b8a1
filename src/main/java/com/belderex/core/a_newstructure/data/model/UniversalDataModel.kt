/*
 * One list entry parsed from JSON by Gson's SerializedName keys, where the type string picks which
 * of the nullable payload fields is meaningful. It is Parcelable, so a parsed entry can be passed
 * through a Bundle or Intent. The mapper in UniversalDataModelKt reads type, uid and the public
 * payloads.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.news.NewsCategoryDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from every constructor property, so the private match and
 * targetView are still written and restored even though nothing outside the class can read them.
 */
@Parcelize
data class UniversalDataModel(
    @SerializedName("type") val type: String?,
    @SerializedName("header") val header: HeaderDataModel?,
    @SerializedName("match") private val match: MatchDataModel?,
    @SerializedName("favorites") val favorites: FavoriteCompetitionsDataModel?,
    @SerializedName("news_category") val newsCategory: NewsCategoryDataModel?,
    @SerializedName("date_pager") val datePager: DatePagerDataModel?,
    @SerializedName("other_matches") val otherMatches: OtherMatchesDataModel?,
    @SerializedName("content_ad") val contentAd: ContentAdDataModel?,
    @SerializedName("target_view") private val targetView: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("news_v3") val newsItem: NewsContentDataModel?
) : Parcelable
