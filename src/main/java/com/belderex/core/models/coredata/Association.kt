/*
 * Resolves this Gson-parsed association's display order and competition ids for the default
 * locale's country, falling back to the entry named DEFAULT.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Association(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("shortcut") val shortcut: String? = null,
    @SerializedName("display_order_in_countries") private val displayOrderInCountries: List<DisplayOrderDataModel>? = null,
    @SerializedName("competitions_by_country") private val competitionsByCountry: List<CompetitionDisplayOrderDataModel>? = null,
) {
    /**
     * Falls back to Int.MAX_VALUE, which places this association after any real order in an
     * ascending sort.
     */
    fun getAssociationOrder(): Int {
        // fetch data by country
        val orderForUserCountry = displayOrderInCountries?.firstOrNull {
            it.name?.uppercase() == Locale.getDefault().country.uppercase()
        }?.displayOrder
        // Only the first country match is used; if its displayOrder is null, the DEFAULT entry is
        // used instead.
        if (orderForUserCountry != null) return orderForUserCountry

        // fetch default data
        return displayOrderInCountries?.find {
            it.name?.uppercase() == "DEFAULT"
        }?.displayOrder ?: Int.MAX_VALUE
    }

    fun getOrderedCompetitions(): Set<Int> {
        // fetch data by country
        val competitionIdsForUserCountry = competitionsByCountry?.firstOrNull {
            it.country?.uppercase() == Locale.getDefault().country.uppercase()
        }?.competitionIds
        // An empty list for the country returns an empty set without falling back; toSet drops
        // duplicate ids but keeps first-seen order.
        if (competitionIdsForUserCountry != null) return competitionIdsForUserCountry.toSet()

        // fetch default data
        return competitionsByCountry?.find {
            it.country?.uppercase() == "DEFAULT"
        }?.competitionIds?.toSet() ?: emptySet()
    }
}
