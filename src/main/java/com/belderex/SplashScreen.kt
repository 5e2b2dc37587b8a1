/*
 * Draws a full-screen splash on the splashBackground color, with the logo centered at 192dp and a
 * loading spinner below it.
 */
package com.belderex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.cyreza.core.ui.components.LoadingSpinner

@Composable
fun SplashScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.splashBackground)),
    ) {
        // The drawable resource is loaded through Coil's async painter, remembered across
        // recompositions.
        Image(
            painter = rememberAsyncImagePainter(model = R.drawable.logo_2),
            contentDescription = "logo",
            modifier = Modifier
                .align(Alignment.Center)
                .size(192.dp)
        )
        // The spinner is pinned to the bottom center and lifted 200dp by padding, with
        // Color.Unspecified and a durationMillis of 550.
        LoadingSpinner(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 200.dp),
            color = Color.Unspecified,
            durationMillis = 550,
        )
    }
}
