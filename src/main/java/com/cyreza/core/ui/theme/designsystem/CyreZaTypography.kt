/*
 * Defines the app's text scale as one immutable value. Each constructor property is a Compose
 * TextStyle that pairs a font family from CyreZaTypographyKt.kt with a size and a line height.
 * Headings use regularFamily and set no weight; labels and paragraphs use multiWeightFamily at
 * Medium and Normal weight, and that weight decides which font file renders them. The getters in
 * the class body give role names to these base styles, so replacing a default also changes every
 * role that points at it.
 */
package com.cyreza.core.ui.theme.designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import javax.annotation.concurrent.Immutable

/**
 * Some sizes repeat across groups, so family and weight are what tell those styles apart:
 * headingXLarge and labelXXLarge are both 28sp on 36sp lines, but the first uses regularFamily and
 * the second uses multiWeightFamily at Medium.
 */
@Immutable
data class CyreZaTypography(
    val headingXLarge: TextStyle = TextStyle(
        fontFamily = regularFamily,
        fontSize = 28.sp, lineHeight = 36.sp
    ),
    val headingLarge: TextStyle = TextStyle(
        fontFamily = regularFamily,
        fontSize = 24.sp, lineHeight = 32.sp
    ),
    val headingMedium: TextStyle = TextStyle(
        fontFamily = regularFamily,
        fontSize = 20.sp, lineHeight = 28.sp
    ),
    val headingSmall: TextStyle = TextStyle(
        fontFamily = regularFamily,
        fontSize = 18.sp, lineHeight = 24.sp
    ),

    val labelXXLarge: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 28.sp, lineHeight = 36.sp
    ),
    val labelXLarge: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 24.sp, lineHeight = 32.sp
    ),
    val labelLarge: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 20.sp, lineHeight = 28.sp
    ),
    val labelMedium: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 18.sp, lineHeight = 24.sp
    ),
    val labelSmall: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 16.sp, lineHeight = 20.sp
    ),
    val labelXSmall: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 14.sp, lineHeight = 16.sp
    ),
    val labelXXSmall: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Medium,
        fontSize = 12.sp, lineHeight = 16.sp
    ),
    val paragraphLarge: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Normal,
        fontSize = 18.sp, lineHeight = 28.sp
    ),
    val paragraphMedium: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Normal,
        fontSize = 16.sp, lineHeight = 24.sp
    ),
    val paragraphSmall: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Normal,
        fontSize = 14.sp, lineHeight = 20.sp
    ),
    val paragraphXSmall: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Normal,
        fontSize = 12.sp, lineHeight = 20.sp
    ),
    val paragraphXXSmall: TextStyle = TextStyle(
        fontFamily = multiWeightFamily, fontWeight = FontWeight.Normal,
        fontSize = 11.sp, lineHeight = 16.sp
    )
) {
    // Each role is a getter rather than a stored property, so it reads the current base style on
    // every access and is left out of equals, hashCode and copy; for example, copy(paragraphSmall
    // = x) makes both body and bodyText return x.
    val body: TextStyle get() = paragraphSmall
    val bodyText: TextStyle get() = paragraphSmall
    val bodySmall: TextStyle get() = paragraphXSmall
    val bodyMedium: TextStyle get() = paragraphMedium
    val bodyLarge: TextStyle get() = paragraphLarge
    val caption: TextStyle get() = paragraphXXSmall
    val label: TextStyle get() = labelXSmall
    // tableHeader and badgeText both resolve to labelXXSmall (12sp on 16sp lines), so changing
    // that one style changes both.
    val tableHeader: TextStyle get() = labelXXSmall
    val subtitle: TextStyle get() = labelXSmall
    val subhead: TextStyle get() = labelSmall
    val title: TextStyle get() = headingSmall
    // titleSmall comes from the label scale at Medium weight, while title and titleMedium both
    // return headingSmall; both sizes are 18sp, but titleSmall uses multiWeightFamily instead of
    // regularFamily.
    val titleSmall: TextStyle get() = labelMedium
    val titleMedium: TextStyle get() = headingSmall
    val titleLarge: TextStyle get() = headingMedium
    val headline: TextStyle get() = headingLarge
    val badgeText: TextStyle get() = labelXXSmall
    val style_headline_section_title: TextStyle get() = labelMedium
}
