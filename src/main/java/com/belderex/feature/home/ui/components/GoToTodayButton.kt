/*
 * Draws a pill-shaped "go to today" button: a 16dp icon, an 8dp gap and a label in one centered
 * Row that forwards taps to onClick. The modifier chain sets the look, and its order decides which
 * area is shadowed, clipped and tappable.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.feature.home.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * onClick defaults to an empty lambda, so a button with no handler still shows tap feedback but
 * does nothing.
 */
@Composable
internal fun GoToTodayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The bottom padding comes first, so it stays outside the shadow. Clip comes before clickable,
    // so the ripple keeps the circle shape. The 16dp padding comes after clickable, so that
    // padding is tappable too. CircleShape on a wider-than-tall Row gives rounded ends.
    Row(
        modifier = modifier
            .padding(bottom = 16.dp)
            .shadow(
                elevation = 4.dp,
                shape = CircleShape,
                ambientColor = Color(0x33000000),
                spotColor = Color(0x33000000)
            )
            .background(
                color = CyreZaTheme.colors.surface,
                shape = CircleShape
            )
            .clip(CircleShape)
            .border(
                width = 1.dp,
                color = CyreZaTheme.colors.outline,
                shape = CircleShape
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_go_to_today),
            contentDescription = stringResource(R.string.go_to_today_icon_description),
            modifier = Modifier.size(16.dp),
            tint = CyreZaTheme.colors.textPrimary
        )

        // A fixed 8dp gap sits between the 16dp icon and the text.
        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(R.string.go_to_today),
            color = CyreZaTheme.colors.textPrimary,
            style = CyreZaTheme.typography.labelMedium
        )
    }
}
