/*
 * Shows a tooltip card in a popup next to the composable that the tooltip modifier is attached to,
 * with an optional dimming overlay that leaves a bordered hole over that composable and a small
 * triangular arrow aimed at it. The modifier stores the anchor's size and root position in
 * remembered state after each layout, and the popup stores its own measured size. Each of these
 * writes feeds the next recomposition, so the first pass places the popup from zero sizes and
 * later passes settle on the measured ones. Placement picks above or below by which side of the
 * anchor has more screen space. It centres the card horizontally on the anchor and clamps it to
 * the screen, and TooltipWithArrow then slides the arrow toward the anchor centre within the
 * card's width.
 */
package com.belderex.ui.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Popup
import com.cyreza.core.ui.components.button.SmallButton
import com.cyreza.core.ui.theme.dpToPx
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Default click handler for the tooltip button, so tapping it runs no action unless one is passed.
 */
private fun doNothing() {
    // Does nothing
}

private fun setAnchorSize(state: MutableState<IntSize>, size: IntSize) {
    state.value = size
}

/**
 * Runs after each layout of the anchor and stores its size and its root position, with fractional
 * pixels rounded and the status-bar top inset subtracted from y; the overlay hole and the popup
 * placement both read these values.
 */
private fun onAnchorPositioned(
    statusBarTop: Int,
    anchorSize: MutableState<IntSize>,
    anchorOffset: MutableState<IntOffset>,
    layoutCoordinates: LayoutCoordinates,
) {
    setAnchorSize(anchorSize, layoutCoordinates.size)
    val position = layoutCoordinates.positionInRoot()
    val offset = IntOffset(position.x.roundToInt(), position.y.roundToInt() - statusBarTop)

    writeOffset(anchorOffset, offset)
}

private fun readOffset(state: MutableState<IntOffset>): IntOffset {
    return state.value
}

private fun writeOffset(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

private fun readAnchorSize(state: MutableState<IntSize>): IntSize {
    return state.value
}

private fun writePopupSize(
    state: MutableState<IntSize>,
    size: IntSize,
) {
    state.value = size
}

private fun readPopupSize(state: MutableState<IntSize>): IntSize {
    return state.value
}

/**
 * Computes how far the arrow moves from the centre of the tooltip box. pointX is half the box
 * width passed as anchorWidth, so delta is the distance from the box centre to the anchor centre
 * in the popup's x space. The shift is clamped so the arrow edges stay 12dp inside the box: with a
 * 560px box, a 32px arrow and 12dp as 24px, the limit is 280 - 16 - 24 = 240, and anchor centre
 * 800 with popupX 500 gives delta 20, which is kept as is.
 */
private fun getArrowOffset(
    anchorWidth: Int,
    anchorCenterX: Int,
    popupX: Int,
    arrowWidth: Float,
    density: Density,
    isAbove: Boolean,
    arrowHeight: Float,
    drawScopeDensity: Density
): IntOffset {
    val pointX = anchorWidth / 2

    val delta = anchorCenterX - popupX - pointX

    val safeArrowPadding = 12.dp

    // The max with 0 keeps the range valid when the box is narrower than the arrow plus its
    // padding, so coerceIn never gets a reversed range and the arrow stays centred.
    val safeDelta = max(
        0,
        (pointX - arrowWidth / 2 - with(density) {
            safeArrowPadding.toPx()
        }).toInt()
    )

    val finalDelta = delta.coerceIn(-safeDelta, safeDelta)

    // The vertical shift moves the arrow fully outside the card: up by its height when it sits on
    // top of a card shown below the anchor, or down by its height when it hangs under a card shown
    // above.
    return IntOffset(finalDelta, if (!isAbove) -arrowHeight.toInt() else arrowHeight.toInt())
}

/**
 * Fills a triangle inside a width by height box. When the card is below the anchor, the apex is at
 * the top centre and the base runs along the bottom; when the card is above, the base runs along
 * the top and the apex is at the bottom centre. Either way the point faces the anchor.
 */
private fun drawArrow(color: Color, isAbove: Boolean, width: Float, height: Float, drawScope: DrawScope) {
    val path = Path()

    if (!isAbove) {
        // Arrow pointing up
        path.moveTo(width / 2, 0f)
        path.lineTo(0f, height)
        path.lineTo(width, height)
    } else {
        // Arrow pointing down
        path.moveTo(0f, 0f)
        path.lineTo(width / 2, height)
        path.lineTo(width, 0f)
    }

    path.close()
    drawScope.drawPath(path, color)
}

/**
 * Places a 16 by 8 dp arrow canvas at the top or bottom centre of the enclosing tooltip Box, in
 * the card's surface colour so it reads as part of the card. Its shift is computed in the offset
 * lambda at placement time.
 */
@Composable
private fun PopupArrow(
    boxScope: BoxScope,
    anchorWidth: Int,
    popupX: Int,
    anchorCenterX: Int,
    isAbove: Boolean,
) {
    val width = 16.dp
    val height = 8.dp
    val color = CyreZaTheme.colors.surface

    val alignment = if (isAbove) Alignment.BottomCenter else Alignment.TopCenter

    // Converts dp to pixels once here, so the drawing and the offset use the same pixel sizes.
    val density = LocalDensity.current
    val arrowWidth = with(density) { width.toPx() }
    val arrowHeight = with(density) { height.toPx() }
    Canvas(
        modifier = with(boxScope) {
            Modifier
                .width(width)
                .height(height)
                .align(alignment)
                .offset {
                    getArrowOffset(
                        anchorWidth = anchorWidth,
                        anchorCenterX = anchorCenterX,
                        popupX = popupX,
                        arrowWidth = arrowWidth,
                        density = density,
                        isAbove = isAbove,
                        arrowHeight = arrowHeight,
                        drawScopeDensity = this
                    )
                }
        },
    ) {
        drawArrow(
            color = color,
            isAbove = isAbove,
            width = arrowWidth,
            height = arrowHeight,
            drawScope = this
        )
    }
}

/**
 * A card with an optional title, optional body text and an end-aligned button. A null title or
 * text leaves that row out, while the button row is shown in every case.
 */
@Composable
private fun TooltipCard(
    title: String?,
    text: String?,
    ctaText: String = "Got It",
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors().copy(
            containerColor = CyreZaTheme.colors.surface,
            contentColor = CyreZaTheme.colors.onSurface
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (title != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = CyreZaTheme.typography.titleMedium,
                    textAlign = TextAlign.Start,
                )
            }

            if (text != null) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    text = text,
                    color = CyreZaTheme.colors.textSecondary,
                    style = CyreZaTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                SmallButton(
                    text = ctaText,
                    onClick = { onClick() }
                )
            }
        }
    }
}

/**
 * Wraps the card and arrow in one Box that carries the positioned modifier from tooltip.
 * anchorWidth holds the width of this Box itself, written after each layout. It is 0 on the first
 * pass, which gives a safe range of 0, so the arrow starts centred until the measured width
 * arrives and triggers a recomposition.
 */
@Composable
fun TooltipWithArrow(
    modifier: Modifier,
    popupX: Int,
    title: String?,
    text: String?,
    anchorCenterX: Int,
    buttonText: String,
    onButtonClick: () -> Unit,
    isAbove: Boolean = false,
) {
    val anchorWidth = remember { mutableStateOf(0) }

    val updatedModifier = modifier.onGloballyPositioned { coordinates ->
        onArrowPositioned(anchorWidth, coordinates)
    }

    Box(
        modifier = updatedModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The arrow is emitted before the card when the card is below the anchor and after it when
        // the card is above, matching its top or bottom alignment.
        if (!isAbove) {
            PopupArrow(this, getArrowWidth(anchorWidth), popupX, anchorCenterX, isAbove)
        }
        TooltipCard(
            title = title,
            text = text,
            ctaText = buttonText,
            onClick = onButtonClick
        )
        if (isAbove) {
            PopupArrow(this, getArrowWidth(anchorWidth), popupX, anchorCenterX, isAbove)
        }
    }
}

private fun getArrowWidth(state: MutableState<Int>): Int {
    return state.value
}

private fun setArrowWidth(state: MutableState<Int>, width: Int) {
    state.value = width
}

/**
 * Stores the measured width of the tooltip Box, which PopupArrow treats as the span the arrow may
 * move within.
 */
private fun onArrowPositioned(
    state: MutableState<Int>,
    coordinates: LayoutCoordinates,
) {
    setArrowWidth(state, coordinates.size.width)
}

/**
 * Returns the receiver unchanged when no overlay is wanted, and adds a plain full fill when the
 * component is not highlighted. Otherwise it fills everything except a rounded rectangle at the
 * anchor's offset and size, then outlines that hole.
 */
private fun Modifier.drawOverlayBackground(
    showOverlay: Boolean,
    highlightComponent: Boolean,
    offset: IntOffset,
    size: IntSize,
    fillColor: Color,
    borderColor: Color,
): Modifier {
    if (!showOverlay) return this
    if (!highlightComponent) return background(fillColor)

    val updatedModifier = composed {
        // The resulting modifier is discarded; only the drawing below is applied
        background(CyreZaTheme.colors.surface)
        drawBehind {
            val customShape = Path()
            // The corner radius is 8 pixels, not dp, in both the hole and its border, so the two
            // shapes match.
            customShape.addRoundRect(
                RoundRect(
                    Rect(Offset(offset.x.toFloat(), offset.y.toFloat()), size.toSize()),
                    CornerRadius(8f, 8f)
                )
            )
            // Fill everything except the highlighted component
            clipPath(customShape, clipOp = ClipOp.Difference) {
                drawRect(brush = SolidColor(fillColor))
            }

            // The 1px border is drawn after the clip block, so it is not clipped and its stroke is
            // centred on the edge of the hole.
            drawRoundRect(
                color = borderColor,
                topLeft = Offset(offset.x.toFloat(), offset.y.toFloat()),
                size = size.toSize(),
                cornerRadius = CornerRadius(8f, 8f),
                style = Stroke(
                    width = 1f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Round,
                )
            )
        }
    }
    return updatedModifier
}

/**
 * Attaches a tooltip to the receiver. Screen size comes from the display metrics in pixels. The
 * three remembered states are filled by layout callbacks and read here, so each change recomposes
 * the popup into its new place. When showPopup is false, no popup is shown but the anchor is still
 * measured.
 */
@Composable
fun Modifier.tooltip(
    title: String? = null,
    text: String,
    ctaText: String,
    showPopup: Boolean = true,
    showOverlay: Boolean = true,
    maxWidth: Dp = 280.dp,
    highlightComponent: Boolean = true,
    onClick: () -> Unit = { doNothing() }
): Modifier {
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
    val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels
    val statusBarPadding = WindowInsets.statusBars.getTop(LocalDensity.current)

    val anchorOffset = remember { mutableStateOf<IntOffset>(IntOffset.Zero) }
    val popupSize = remember { mutableStateOf<IntSize>(IntSize.Zero) }
    val anchorSize = remember { mutableStateOf<IntSize>(IntSize.Zero) }
    // This margin is added to the final y after the clamp, so it can push the card past the 8px
    // bottom limit.
    val margin = dpToPx(8)

    if (showPopup) {
        Popup {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawOverlayBackground(
                        showOverlay,
                        highlightComponent,
                        readOffset(anchorOffset),
                        readAnchorSize(anchorSize),
                        CyreZaTheme.colors.overlay,
                        CyreZaTheme.colors.border
                    ),
            ) {
                // The popup goes above when the space over the anchor's top exceeds the space
                // under its bottom. With a 2000px screen, an anchor top at 1500 and a height of
                // 100, the space below is 400; 1500 > 400, so it goes above.
                val isAbove = readOffset(anchorOffset).y > (screenHeight - (readOffset(
                    anchorOffset
                ).y + readAnchorSize(anchorSize).height))

                val maxPopupX = (screenWidth - readPopupSize(popupSize).width - 20).coerceAtLeast(0)

                // The popup is centred on the anchor centre. Screen 1080, popup 560: the limit is
                // 500, so an anchor centre at 800 gives 520, clamped to 500.
                val finalPopupX = (readOffset(anchorOffset).x + readAnchorSize(anchorSize).width / 2 - readPopupSize(popupSize).width / 2).coerceIn(
                    0,
                    maxPopupX
                )

                // Keeps a 20px gap from the anchor on the chosen side. With that anchor and a
                // 300px popup, above gives 1500 - 300 - 20 = 1180.
                val popupY = if (isAbove) {
                    readOffset(anchorOffset).y - readPopupSize(popupSize).height - 20
                } else {
                    readOffset(anchorOffset).y + readAnchorSize(anchorSize).height + 20
                }

                // widthIn caps the card at maxWidth. The size measured here drives the next pass's
                // centring and clamping, so the popup can shift once after it first appears.
                var modifier = Modifier
                    .wrapContentSize()
                    .widthIn(max = maxWidth)
                    .onGloballyPositioned { layoutCoordinates ->
                        writePopupSize(popupSize, layoutCoordinates.size)
                    }

                // The y clamp reads popupSize inside the offset lambda and keeps the card between
                // 8px from the top and 8px above the bottom. coerceAtLeast(8) keeps the range
                // valid when the popup is taller than the screen. In the example, 1180 lies within
                // 8..1692 and stays unchanged.
                modifier = modifier.offset {
                    IntOffset(
                        x = finalPopupX,
                        y = popupY.coerceIn(
                            8,
                            (screenHeight - readPopupSize(popupSize).height - 8).coerceAtLeast(8)
                        ) + margin
                    )
                }

                TooltipWithArrow(
                    modifier = modifier,
                    popupX = finalPopupX,
                    title = title,
                    text = text,
                    anchorCenterX = readOffset(anchorOffset).x + readAnchorSize(anchorSize).width / 2,
                    buttonText = ctaText,
                    onButtonClick = onClick,
                    isAbove = isAbove
                )
            }
        }
    }

    // Records the anchor's layout after each pass; these writes are what move the popup and the
    // overlay hole once the real position is known.
    return this.then(
        Modifier.onGloballyPositioned { layoutCoordinates ->
            onAnchorPositioned(statusBarPadding, anchorSize, anchorOffset, layoutCoordinates)
        }
    )
}
