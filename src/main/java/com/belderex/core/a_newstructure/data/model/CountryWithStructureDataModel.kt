/*
 * Pairs a country with its structure entries as Gson reads them; either may be null.
 */
package com.belderex.core.a_newstructure.data.model

import com.google.gson.annotations.SerializedName

data class CountryWithStructureDataModel(
    @SerializedName("country")
    var country: String?,
    @SerializedName("structure")
    var structure: List<UniversalDataModel>?
)
