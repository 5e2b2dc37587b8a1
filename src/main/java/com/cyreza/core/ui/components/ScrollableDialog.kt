/*
 * Shows a full-width modal dialog that renders a DataResource<String> as scrollable text, with a
 * one-line title, a circular close button and an optional footer message. A back press, an outside
 * tap and the close button all call onClose. The caller owns visibility and hides the dialog by no
 * longer composing it. Inside the body Box, three AnimatedVisibility layers key off the resource
 * state: the text on Success, a placeholder on Error or on Success with null or empty data, and a
 * spinner on Loading.
 */
package com.cyreza.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belderex.core.base.util.DataResource
import com.belderex.core.stringOrEmpty
import com.cyreza.core.ui.R
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.rippleClickable

/**
 * A content state other than Success, Error or Loading matches none of the three body layers, so
 * the body stays blank. A null message removes both the footer row and the divider above it.
 */
@Composable
fun ScrollableDialog(
    title: String,
    content: DataResource<String>,
    message: String? = null,
    onClose: () -> Unit = {},
) {
    // Turning off the platform default width lets the card span the whole window, so the card's
    // 16dp padding is the only side margin.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Padding comes before clip and background, so the 16dp margin stays outside the rounded
        // surface. The card is at least 200dp tall and at most 540dp. Long content therefore
        // scrolls inside the body rather than growing the card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .defaultMinSize(minHeight = 200.dp)
                .heightIn(max = 540.dp)
                .background(CyreZaTheme.colors.surface),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = CyreZaTheme.colors.surface),
            ) {
                // Header
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                ) {
                    // The weight gives the title whatever row width the 20dp close button leaves.
                    // A long title is ellipsized on one line instead of pushing the button out of
                    // the row.
                    Text(
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        text = title,
                        color = CyreZaTheme.colors.onSurface,
                        style = CyreZaTheme.typography.titleLarge,
                        modifier = Modifier.weight(1f),
                    )

                    // Clipping to CircleShape before the background makes the primary fill a 20dp
                    // circle rather than a square.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .clip(shape = CircleShape)
                            .background(color = CyreZaTheme.colors.primary)
                            .rippleClickable { onClose() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                            contentDescription = "",
                            tint = CyreZaTheme.colors.onSurface,
                        )
                    }
                }

                Divider()

                // Scrollable Content
                Box(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                        .weight(1f),
                ) {
                    // All three layers are siblings in one vertically scrolling Box. During a
                    // state change, a layer that is fading out can briefly overlap the one fading
                    // in. This layer is visible for any Success, so with empty data it sits
                    // alongside the placeholder.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = content is DataResource.Success,
                        enter = fadeIn(),
                    ) {
                        // While this layer animates out after content leaves Success, it is still
                        // composed and reads data from the new state.
                        Text(
                            modifier = Modifier.padding(
                                horizontal = 20.dp,
                                vertical = 16.dp,
                            ),
                            text = content.data.stringOrEmpty(),
                            style = CyreZaTheme.typography.bodyLarge,
                            color = CyreZaTheme.colors.onSurface,
                            textAlign = TextAlign.Start,
                        )
                    }

                    // The placeholder covers errors as well as a successful but empty result
                    val showEmpty = when (content) {
                        is DataResource.Error -> true
                        is DataResource.Success -> {
                            // For example, Success with "" or null data yields true and shows the
                            // placeholder, while Success with "abc" yields false and shows only
                            // the text.
                            content.data.isNullOrEmpty()
                        }
                        else -> false
                    }

                    // Align Center places the placeholder in the middle of the body Box rather
                    // than at its top-start corner.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showEmpty,
                        modifier = Modifier.align(Alignment.Center),
                        enter = fadeIn(),
                    ) {
                        EmptyPlaceHolder(modifier = Modifier.padding(all = 8.dp))
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = (content is DataResource.Loading),
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        // The size is applied before the padding, so the 8dp padding on each side
                        // leaves 24 − 2×8 = 8dp for the indicator itself.
                        Loading(
                            modifier = Modifier
                                .size(24.dp)
                                .padding(all = 8.dp),
                        )
                    }
                }

                // Bottom Row
                if (message != null) {
                    // This divider is drawn only when a footer message exists, so it separates the
                    // body from the footer.
                    Divider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The footer is capped at two centered lines, and longer messages are
                        // ellipsized so the footer height stays bounded.
                        Text(
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            text = message,
                            color = CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}
