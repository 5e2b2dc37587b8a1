/*
 * Draws a full-screen, centred error column with a no-connection icon, a dimmed German "no
 * internet connection" message and a "back to the overview" outline button. The button calls the
 * closeVideo lambda that the caller supplies.
 */
package com.belderex.newsfeature.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.newsfeature.R
import com.belderex.ui.basics.SmallOutlineButton

@Composable
fun VideoDataError(
        closeVideo: () -> Unit) {
    Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative with a null description, and the text below carries the message.
        Image(
                painter = painterResource(id = R.drawable.ic_no_connection),
                contentDescription = null
        )

        // Empty boxes act as fixed spacers between the icon, the text and the button.
        Box(modifier = Modifier.height(12.dp))

        Text(
                text = "Keine Internetverbindung", color = Color.White.copy(alpha = 0.56f)
        )

        Box(modifier = Modifier.height(24.dp))
        SmallOutlineButton("Zurück zur Übersicht", color = Color.White) {
            closeVideo()
        }
    }
}
