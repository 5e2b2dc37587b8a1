/*
 * Renders the body of a bottom sheet with a theme-dependent image, a centred title and message,
 * and one call-to-action button. The caller supplies all text and the action. The composable holds
 * no state, and tapping the button only forwards to ctaAction.
 */
package com.belderex.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.ui.R
import com.belderex.ui.basics.LargeButton
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * All three strings default to empty, so an omitted title or message still renders an empty Text
 * with its spacers around it. ctaAction has no default and must be passed.
 */
@Composable
internal fun WidgetConfirmationBottomSheet(
    title: String = "",
    text: String = "",
    buttonText: String = "",
    ctaAction: () -> Unit,
) {
    // Modifier order matters here: clip comes before background so the surface colour follows the
    // rounded top corners. Because navigationBarsPadding also comes before background, the
    // navigation-bar inset below the content is left unpainted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .navigationBarsPadding()
            .background(CyreZaTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drawable is picked from the theme's isDark flag, so it switches when the theme
            // changes. In both cases it is drawn at a fixed 56dp.
            Image(
                painter = if(CyreZaTheme.colors.isDark) painterResource(R.drawable.d)
                else painterResource(R.drawable.e),
                contentDescription = "Add Widget",
                modifier = Modifier.size(56.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 40.dp),
                color = CyreZaTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = CyreZaTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 40.dp),
                color = CyreZaTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = CyreZaTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.size(4.dp))

            // The button's onClick calls ctaAction directly, with no extra checks or state
            // changes.
            LargeButton(
                title = buttonText,
                paddingValues = PaddingValues(16.dp),
                onClick = { ctaAction() }
            )
        }
    }
}
