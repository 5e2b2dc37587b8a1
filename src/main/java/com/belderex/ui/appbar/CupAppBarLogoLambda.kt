/*
 * Calling the instance draws a full-width row with a 24dp image followed by stroked title text,
 * styled the same way as the cyreZaLogo lambda. Both text and modifier are lateinit, so each must
 * be assigned before the first invoke, or reading them throws
 * UninitializedPropertyAccessException. The modifier is applied to the Row, not to the text.
 */
package com.belderex.ui.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal class CupAppBarLogoLambda {
    @Composable
    operator fun invoke() {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = rememberAsyncImagePainter(com.belderex.ui.R.drawable.O),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            TextWithStroke(
                modifier = Modifier.offset((-6).dp),
                text = text,
                textStyle = CyreZaTheme.typography.titleLarge.copy(
                    color = CyreZaTheme.colors.primary,
                    fontSize = 24.sp,
                    lineHeight = 34.sp
                ),
                strokeWidth = 9f,
                color = CyreZaTheme.colors.onPrimary
            )
        }
    }

    /**
     * Read inside invoke both as the displayed string and as input to the stroke and fill layers.
     */
    lateinit var text: String
    lateinit var modifier: Modifier
}
