package com.belderex.ui.composables

import android.app.LocaleManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.LocaleList
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.belderex.core.base.util.isToday
import com.belderex.core.getDisplayScalePercent
import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * PNG is lossless, so the quality argument of 100 is ignored; the bytes hold the full bitmap.
 */
fun Bitmap.toPngBytes(): ByteArray = ByteArrayOutputStream().apply {
    compress(Bitmap.CompressFormat.PNG, 100, this)
}.toByteArray()

fun ByteArray.decodeBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, size)

/**
 * Strips a trailing Roman numeral, a trailing "U" plus two digits and a trailing
 * parenthesised part, then trims the result.
 */
fun String.stripTitleSuffixes(): String = this
    .replace(Regex("""\s+I+$"""), "")
    .replace(Regex("""\s+U\d{2}$"""), "")
    .replace(Regex("""\s*\(.*\)$"""), "")
    .trim()

/**
 * Formats an epoch-seconds timestamp as day and month in the order of the device
 * locale's short date pattern, or returns the localized "today" text for today.
 */
fun Long.formatDate(context: Context): String {
    // The receiver is epoch seconds; 1_700_000_000 becomes 1_700_000_000_000 ms.
    val millis = this * 1000L
    if (millis.isToday()) return context.resources.getString(com.belderex.widget.ui.R.string.today)
    val dt = DateTime(millis, DateTimeZone.getDefault())
    val pattern = (DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat).toPattern()
    return when {
        // Locales whose short pattern starts with the month get "MM.dd", all others "dd.MM". The
        // separator is always a dot, whatever the locale uses.
        pattern.startsWith("M") || pattern.startsWith("MM") -> dt.toString("MM.dd")
        else -> dt.toString("dd.MM")
    }
}

fun Context.getAppLocale(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val appLocales = getSystemService(LocaleManager::class.java)
            ?.applicationLocales
            ?: LocaleList.getEmptyLocaleList()
        // When no per-app language is set, the list is empty and the device default is used, as on
        // older API levels.
        if (appLocales.isEmpty) Locale.getDefault()
        else appLocales[0] ?: Locale.getDefault()
    } else {
        Locale.getDefault()
    }

/**
 * Returns true when the font scale or the display scaling is large enough
 * that the compact layout should be used.
 */
fun Context.needsCompactLayout(): Boolean {
    val fontScale = resources.configuration.fontScale
    val scalePercent = getDisplayScalePercent()
    // Both limits are strict, so a font scale of exactly 1.5 or a display scale of exactly 53
    // keeps the regular layout.
    return fontScale > 1.5f || scalePercent > 53
}

/**
 * Convert total minutes to hours when in 1–99 range.
 */
internal fun Int.toHoursInRange(): Int {
    // Integer division truncates: 150 gives 2, 59 gives 0, and 6000 gives 100, which is out of
    // range, so 0 is returned.
    val hours = this / 60
    return if (hours in 1..99) hours else 0
}

internal fun androidx.compose.ui.text.TextStyle.toGlanceTextStyle(
    color: ColorProvider? = null,
    textAlign: TextAlign? = null,
): TextStyle = TextStyle(
    color = color ?: ColorProvider(this.color),
    fontSize = this.fontSize,
    fontWeight = when (this.fontWeight) {
        // SemiBold is rounded up to Bold. Any other weight, including null, falls back to Normal.
        FontWeight.Bold, FontWeight.SemiBold -> androidx.glance.text.FontWeight.Bold
        FontWeight.Normal -> androidx.glance.text.FontWeight.Normal
        FontWeight.Medium -> androidx.glance.text.FontWeight.Medium
        else -> androidx.glance.text.FontWeight.Normal
    },
    fontStyle = when (this.fontStyle) {
        FontStyle.Italic -> androidx.glance.text.FontStyle.Italic
        else -> androidx.glance.text.FontStyle.Normal
    },
    textAlign = textAlign,
    fontFamily = when (this.fontFamily) {
        // Custom families are not carried over. Null leaves Glance to use its default family.
        FontFamily.SansSerif -> androidx.glance.text.FontFamily.SansSerif
        FontFamily.Serif -> androidx.glance.text.FontFamily.Serif
        FontFamily.Monospace -> androidx.glance.text.FontFamily.Monospace
        FontFamily.Cursive -> androidx.glance.text.FontFamily.Cursive
        else -> null
    },
)
