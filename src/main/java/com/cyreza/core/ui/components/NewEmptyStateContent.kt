/*
 * Lays out a centred empty state: an outer box and, inside it, a column that stacks image,
 * heading, body text and a text button from top to bottom. img, imageHeight, ctaButton, onClickCTA
 * and subtitleStyle take their partner's value only when they are not passed. When both names are
 * passed, the second name wins. The heading and body pairs are resolved in the body instead.
 * textStyle matters only as the default of subtitleStyle.
 */
package com.cyreza.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Empty state with an optional image, a title (or headline), a text (or subtitle) and a call-to-action
 * button; blank texts and a null image are left out. The two names of each slot are the callers' names
 * for the same thing.
 */
@Composable
fun NewEmptyStateContent(
    modifier: Modifier = Modifier,
    outerModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    title: String = "",
    headline: String = "",
    subtitle: String = "",
    text: String = "",
    @DrawableRes imageRes: Int? = null,
    @DrawableRes img: Int? = imageRes,
    imageSize: Dp = 180.dp,
    imageHeight: Dp = imageSize,
    buttonText: String = "",
    ctaButton: String = buttonText,
    buttonAction: () -> Unit = {},
    onClickCTA: () -> Unit = buttonAction,
    spaceBetween: Dp = 8.dp,
    textStyle: TextStyle = CyreZaTheme.typography.paragraphSmall,
    subtitleStyle: TextStyle = textStyle,
) {
    // outerModifier is applied before modifier, so padding in outerModifier sits outside anything
    // that modifier adds.
    Box(modifier = outerModifier.then(modifier), contentAlignment = Alignment.Center) {
        // spacedBy with CenterVertically puts spaceBetween only between the items that are shown
        // and centres the group; a left-out item leaves no gap.
        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.spacedBy(spaceBetween, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Passing only imageRes is enough to show the image. The image fills the column's
            // width, and its height is imageHeight, which is imageSize unless passed.
            if (img != null) {
                Image(
                    painter = painterResource(id = img),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(imageHeight),
                    contentScale = ContentScale.Fit,
                )
            }
            // title wins and headline is used only when title is blank. For example, title " "
            // with headline "No data" shows "No data", and both blank shows no heading.
            title.ifBlank { headline }.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    color = CyreZaTheme.colors.textPrimary,
                    style = CyreZaTheme.typography.headingSmall,
                )
            }
            // The same rule applies to the body: text wins over subtitle, and either one is drawn
            // with subtitleStyle.
            text.ifBlank { subtitle }.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    color = CyreZaTheme.colors.textSecondary,
                    style = subtitleStyle,
                )
            }
            // A label that is blank in both ctaButton and buttonText hides the button and its
            // action. clickable is placed before padding, so taps anywhere on the padded area
            // reach onClickCTA.
            if (ctaButton.isNotBlank()) {
                Text(
                    text = ctaButton,
                    color = CyreZaTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = CyreZaTheme.typography.labelLarge,
                    modifier = Modifier
                        .background(color = CyreZaTheme.colors.primary, shape = RoundedCornerShape(8.dp))
                        .clickable { onClickCTA() }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                )
            }
        }
    }
}
