/*
 * Wraps preview content in a dark Material 3 colour scheme and a Surface with a translucent grey
 * background, and provides previewLocal as true to everything composed inside it.
 */
package com.cyreza.core.ui.previewutil

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// true while composing inside PreviewTemplate
val previewLocal: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

@Composable
fun PreviewTemplate(content: @Composable () -> Unit){
    MaterialTheme(colorScheme = darkColorScheme()){
        CompositionLocalProvider(previewLocal provides true) {
            // Color(Long) reads 0xAARRGGBB, so alpha 0x22 is 34/255, about 13% opacity.
            Surface(modifier = Modifier.background(Color(0x22D5D5D5))) {
                content()
            }
        }
    }
}
