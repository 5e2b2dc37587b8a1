/*
 * Immutable state for a team screen: ids, name, list rows, a load resource starting as Loading, a
 * refreshing flag and a refresh time defaulting to 30.
 */
package com.cyreza.favoriteteam.ui.model

import com.belderex.core.base.util.DataResource
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class TeamScreenState(

    val teamUUID: String = "",
    val teamName: String = " ",
    val teamID: String? = null,
    val listItems: List<UniversalListUIModel> = listOf(),
    val resource: DataResource<*> = DataResource.Loading<Any>(),
    val isRefreshing: Boolean = false,
    val refreshTime: Int = 30,

    )
