/*
 * Immutable news-item record for a widget, encodable and decodable with kotlinx.serialization;
 * kicker and isPremium may be null.
 */
package com.belderex.ui.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding expects every key, including nullable ones, unless the
 * Json configuration relaxes this.
 */
@Serializable
data class WidgetNewsData(
    val categoryId:String,
    val newsId:Int,
    val title:String,
    val kicker:String?,
    val focusX:Float,
    val focusY:Float,
    val newsLinkWithAds:String,
    val newsLinkWithoutAds:String,
    val thumbnailUrl:String,
    val detailsType:Int,
    val providerId:Int,
    val color:String,
    val provider:String,
    val isPremium:Boolean?
)
