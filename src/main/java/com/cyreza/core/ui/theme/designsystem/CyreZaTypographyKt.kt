/*
 * Declares the Compose font families that the typography styles use, each mapping weights and
 * styles to font resources.
 */
package com.cyreza.core.ui.theme.designsystem

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.belderex.core.R

/**
 * Compose matches a style's weight and style to an entry here: Medium picks text_label, Bold picks
 * text_accent, Bold italic picks text_accent_styled, and Normal picks text_default, which takes
 * the Font default weight.
 */
val multiWeightFamily = FontFamily(
    Font(
        resId = R.font.text_default
    ),
    Font(
        resId = R.font.text_extra,
        weight = FontWeight.ExtraBold
    ),
    Font(
        resId = R.font.text_accent,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.text_accent_styled,
        weight = FontWeight.Bold,
        style = FontStyle.Italic
    ),
    Font(
        resId = R.font.text_label,
        weight = FontWeight.Medium
    ),
)

/**
 * Its only font is declared Bold, so headings, which set no weight, still render from it.
 */
val regularFamily = FontFamily(
    Font(
        resId = R.font.heading,
        weight = FontWeight.Bold
    )
)

/** Font of shirt numbers and other figures. */
val numberFontFamily = regularFamily
