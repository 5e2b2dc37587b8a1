/*
 * Holds the remote cup config that CoreDataAdapter turns into a competition and a push group, with
 * SerializedName mapping the snake_case JSON keys onto the Kotlin property names.
 */
package com.belderex.core.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so absent keys are left at JVM defaults (null, 0, false) rather
 * than at the Kotlin defaults declared below.
 */
data class CupDeepLink(
    val visible: Boolean,
    val title: String,
    val subtitle: String,
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("package_name_to_promote")
    val promotionPackage: String,
    @SerializedName("pushgroup_name")
    val pushGroupName: String,
    val icon: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("competition_id")
    val compId: Int,
    @SerializedName("timestamp_rounds_start")
    val compStart: Long,
    @SerializedName("timestamp_group_phase")
    val groupPhase: Long,
    @SerializedName("timestamp_final_of_16")
    val finalSixteen: Long,
    @SerializedName("timestamp_quarterfinal")
    val quarterFinal: Long,
    @SerializedName("timestamp_semi_final")
    val semiFinal: Long,
    @SerializedName("timestamp_3rd_place")
    val thirdPlace: Long,
    @SerializedName("timestamp_final")
    val final: Long,
    @SerializedName("adref")
    val adRef: String? = null,
    @SerializedName("position_top")
    val positionTop: Boolean = false,
)
