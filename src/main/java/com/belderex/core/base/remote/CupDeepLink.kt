/*
 * Holds a promotion card's display text, target package, push group and images, plus a competition
 * id and a Long timestamp for each round, read through Gson, where each @SerializedName gives the
 * JSON key that a property maps to.
 */
package com.belderex.core.base.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys with no annotation, such as visible, title, subtitle and icon, are matched by their Kotlin
 * property names; adRef, positionTop and isTopCompetition are the only parameters with Kotlin
 * defaults.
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
    // COMPETITION PROVIDED FROM API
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
    @SerializedName("is_top_competition")
    val isTopCompetition: Boolean = false,
)
