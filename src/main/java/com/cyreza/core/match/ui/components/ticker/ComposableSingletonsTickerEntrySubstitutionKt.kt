/*
 * Holds two stored composable lambdas, each drawing a 12 dp DarkLightImage from a pair of
 * substitution drawables, one passed as the dark resource and one as the light resource.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyreza.core.match.R
import com.cyreza.core.ui.components.DarkLightImage

/**
 * Uses the first-variant drawable pair.
 */
val substitutionPreview1 = @Composable {
    DarkLightImage(
        modifier = Modifier.size(12.dp),
        darkImage = R.drawable.substitution_first_dark,
        lightImage = R.drawable.substitution_first_light
    )
}

/**
 * Differs from the first lambda only in using the second-variant drawable pair.
 */
val substitutionPreview2 = @Composable {
    DarkLightImage(
        modifier = Modifier.size(12.dp),
        darkImage = R.drawable.substitution_second_dark,
        lightImage = R.drawable.substitution_second_light
    )
}
