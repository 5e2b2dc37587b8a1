package com.belderex.core

import android.content.Context
import android.util.DisplayMetrics
import com.belderex.core.models.coredata.GlobalAdModel

fun currentMillis(): Long = System.currentTimeMillis()

/**
 * Integer division truncates toward zero, so 1999 ms gives 1 second.
 */
fun currentEpochSeconds(): Long = currentMillis() / 1000

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Int?.intOrNegativeOne(): Int = this ?: -1

fun Long?.longOrNegativeOne(): Long = this ?: -1

fun String?.stringOrEmpty(): String = this ?: ""

fun <T> List<T>?.listOrEmpty(): List<T> = this ?: emptyList()

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

fun Int?.intOrZero(): Int = this ?: 0

fun Long?.longOrZero(): Long = this ?: 0L

fun Int?.orDefault(): Int = this ?: 0

fun String?.orDefault(): String = this ?: ""

fun String?.orEmptyString(): String = this ?: ""

fun <T> List<T>?.orEmptyList(): List<T> = this ?: emptyList()

fun String?.asNonNullString(): String = this ?: ""

fun Int?.asNonNullInt(): Int = this ?: 0

fun Boolean?.asNonNullBoolean(): Boolean = this ?: false

fun String?.safeString(): String = this ?: ""

fun Int?.safeInt(): Int = this ?: 0

fun Boolean?.safeBoolean(): Boolean = this ?: false

fun String?.toStringOrEmpty(): String = this ?: ""

fun <T> List<T>?.toListOrEmpty(): List<T> = this ?: emptyList()

fun Int?.toIntOrZero(): Int = this ?: 0

fun Double?.toDoubleOrZero(): Double = this ?: 0.0

fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false

/**
 * A missing short name becomes "", surrounding blanks are dropped.
 */
fun formatShortName(shortName: String?): String = shortName.orEmpty().trim()

/**
 * How far the display zoom is above the device's stock density, in percent: 0 at the default
 * zoom, e.g. 20 when the density is 1.2 times the stock one.
 */
@JvmName("displayScalePercentOf")
fun getDisplayScalePercent(context: Context): Int {
    val stable = DisplayMetrics.DENSITY_DEVICE_STABLE
    val current = context.resources.displayMetrics.densityDpi
    return if (stable > 0) (current - stable) * 100 / stable else 0
}

fun Context.getDisplayScalePercent(): Int = getDisplayScalePercent(this)

/**
 * The system font scale in percent, e.g. 130 for a font scale of 1.3.
 */
fun getFontScalePercent(context: Context): Int =
    Math.round(context.resources.configuration.fontScale * 100)

/**
 * The screen a global ad is booked for.
 */
fun GlobalAdModel.screenOf(): String? = screenName

/**
 * Whether the system "bold text" setting is on (Android 12 and newer; false before).
 */
fun isBoldTextEnabled(context: Context): Boolean =
    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
        context.resources.configuration.fontWeightAdjustment > 0
