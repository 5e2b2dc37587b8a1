/*
 * Previews CyreZaDialog itself rather than its content composable. The preview passes More and
 * Close button labels, two choices and a cancel callback. The dialog body is supplied as a
 * trailing composable lambda: a cropped header image, then a centred title and rich text that take
 * their styles from CyreZaTheme.typography.
 */
package com.belderex.ui.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belderex.ui.R
import com.belderex.ui.basics.RichText
import com.belderex.ui.model.MultiChoiceItem
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Preview(showBackground = true)
@Composable
private fun CyreZaDialogPreview5() {
    val onOption1 = { }
    val onOption2 = { }
    val onDismiss = { }
    // Only a cancel callback is passed here. confirmText is set, but no confirm handler is given.
    val onDecline = { }
    // This preview goes through showCyreZaDialog instead of renderDialogContent. visible must be
    // true for the dialog to appear, and the header and text come from the trailing lambda.
    CyreZaDialog(showDialog = true,
        dismissRequest = onDismiss,
        confirmText = "More",
        cancelText = "Close",
        choices = listOf(
            MultiChoiceItem(
                "Option 1",
                onOption1,
            ),
            MultiChoiceItem(
                "Option 2",
                onOption2,
            )
        ),
        onCancel = onDecline,
    ) {
        // The box centres the header image horizontally.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The aspect ratio sets height from width. For example, at 346.dp wide the image is
            // about 171.9.dp tall. Crop scales the drawable to fill that area and trims whatever
            // overflows.
            Image(
                modifier = Modifier.aspectRatio(2.0129f),
                painter = painterResource(id = R.drawable.dialog_header_image),
                contentDescription = "",
                contentScale = ContentScale.Crop,
            )
        }
        // Vertical padding of 16.dp separates the text block from the image above and from
        // whatever follows it.
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "This is the title",
                style = CyreZaTheme.typography.title,
            )
            // A 4.dp empty box acts as a gap between the title and the body text.
            Box(Modifier.size(4.dp))

            // RichText shows the body text in the theme's body style, below the title style used
            // above.
            RichText(
                text = "This is the text",
                textStyle = CyreZaTheme.typography.body,
            )
        }
    }
}
