/*
 * Shows a centered error layout for a missing internet connection: an image, a dimmed white
 * message and a small filled button. The caller passes in the button's action through closeVideo.
 */
package com.belderex.newsfeature.ui.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.newsfeature.R
import com.cyreza.core.ui.components.button.ButtonSize
import com.cyreza.core.ui.components.button.ButtonState
import com.cyreza.core.ui.components.button.ButtonStyle
import com.cyreza.core.ui.components.button.CustomButton

@Composable
internal fun VideoDataError(closeVideo: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.c),
            contentDescription = null,
        )
        // A fixed-size empty Box acts as a 12dp vertical gap between the image and the message.
        Box(Modifier.size(12.dp))
        Text(
            "Keine Internetverbindung",
            color = Color.White.copy(alpha = .56f)
        )
        // A 24dp gap separates the message from the button.
        Box(Modifier.size(24.dp))
        CustomButton(
            text = "Zurück zur Übersicht",
            style = ButtonStyle.FILLED,
            state = ButtonState.ENABLED,
            size = ButtonSize.SMALL,
        ) {
            // This composable does no navigation itself, and NewsVideoWebView passes the view
            // model's onBackPressed as closeVideo.
            closeVideo()
        }
    }
}
