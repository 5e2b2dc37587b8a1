package com.belderex.core.a_newstructure.data.model.home

import com.belderex.core.a_newstructure.data.model.universallist.UniversalDataModel
import com.google.gson.annotations.SerializedName

/*
* Data Model for Country and their Structure
* */
data class CountryWithStructureDataModel(
    @SerializedName("country") val country: String? = null,
    @SerializedName("structure") val structure: List<UniversalDataModel>? = null
)
