/*
 * Groups push group entries, competitions and optional home structure items, using the JSON keys
 * given by the annotations.
 */
package com.belderex.models.coredata

import com.google.gson.annotations.SerializedName

data class CoreData(
  @SerializedName("pushgroups") val pushGroupInfos:MutableList<PushGroupInfo>,
  val competitions:MutableList<Competition>,
  @SerializedName("home_structure")val homeStructure: List<HomeItem>? = null
)
