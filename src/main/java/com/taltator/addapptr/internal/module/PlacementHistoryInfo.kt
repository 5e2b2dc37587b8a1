/*
 * Holds a read-only record of one network entry: its name, key and time, plus an optional snapshot
 * bitmap and optional extra text.
 */
package com.taltator.addapptr.internal.module

import android.graphics.Bitmap

internal class PlacementHistoryInfo(
    val networkName: String,
    val networkKey: String,
    val networkTime: Long,
    val snapshotBitmap: Bitmap? = null,
    val additionalInfo: String? = null
)
