/*
 * A Parcelable pair of an id and its URL list, so it can travel in a Bundle.
 */
package com.cyreza.core.match.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingUrlData(
    val id: String,
    val urls: List<String>
) : Parcelable
