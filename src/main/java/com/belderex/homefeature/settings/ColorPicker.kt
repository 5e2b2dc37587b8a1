/*
 * Draws an HSV color picker made of a hue and saturation wheel and a brightness slider, each with
 * a movable dot. Hue, saturation and value live in three remembered states seeded from the
 * incoming color. Every touch handler rewrites one or two of them and at once reports the rebuilt
 * HSV color through onColorChanged. On both surfaces a pointerInteropFilter handles the first
 * press by jumping to the touched point and resetting the drag origin, then detectDragGestures
 * adds later drag deltas to that origin. The dots read the same state through animations, so they
 * glide to new positions instead of jumping.
 */
package com.belderex.homefeature.settings

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.ui.util.getBrightness
import com.cyreza.core.ui.util.getHue
import com.cyreza.core.ui.util.getSaturation
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The remember blocks have no key, so the states are seeded only on first composition; a later
 * change to the color argument does not reset the picker.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColorPicker(
    color: Color,
    onColorChanged: (Color) -> Unit
) {
    val hueState = remember {
        mutableStateOf(
            color.getHue()
        )
    }
    val saturationState = remember {
        mutableStateOf(
            color.getSaturation()
        )
    }
    val valueState = remember {
        mutableStateOf(
            color.getBrightness()
        )
    }

    // Rebuilt on every recomposition from the three states, and shared by both dots and the report
    // below.
    val realColor = Color.hsv(
        hue = hueState.value,
        saturation = saturationState.value,
        value = valueState.value,
    )

    // Runs on every recomposition, so the caller hears the current color even when no gesture
    // fired, as well as from each handler's own call.
    onColorChanged(realColor)

    Column(
        modifier = Modifier,
    ) {

        // Color Circle
        Box(
            modifier = Modifier
                .padding(
                    top = 25.dp,
                    bottom = 25.dp,
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {

            // Wheel radius in pixels, half the measured width; it stays 0 until onSizeChanged
            // runs.
            val boxSizeState = remember {
                mutableStateOf(0f)
            }

            // Animated brightness that fades the black overlay on the wheel.
            val valueAnim = animateFloatAsState(
                targetValue = valueState.value
            )

            // Finger position relative to the wheel center in pixels, with x growing right and y
            // growing down; drags keep it as a running sum of deltas.
            val touchXState = remember {
                mutableStateOf(0f)
            }
            val touchYState = remember {
                mutableStateOf(0f)
            }

            // Layers painted bottom to top are a hue sweep, a white-to-transparent radial wash and
            // a black veil whose alpha is 1 minus brightness. The flip and quarter turn come after
            // the input modifiers, so touches stay in unturned box coordinates and only the
            // painting is turned.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(220.dp)
                    .pointerInput(Unit) {
                        // Consuming each change keeps the drag from also reaching enclosing
                        // gesture handlers.
                        detectDragGestures { change, dragAmount ->
                            change.consumeAllChanges()

                            touchXState.value += dragAmount.x
                            touchYState.value += dragAmount.y

                            val distanceFromCenter =
                                sqrt(touchXState.value.pow(2) + touchYState.value.pow(2))
                            // The arguments are (x, y), so the angle is measured from the downward
                            // axis: straight down gives 0, straight up gives pi and right gives
                            // pi/2. Adding 180 maps these to hues 180, 360 and 270.
                            val angle = atan2(touchXState.value, touchYState.value)
                            hueState.value = (angle * (180 / PI)).toFloat() + 180f
                            // Touches very close to the center count as no saturation
                            saturationState.value = if (distanceFromCenter / boxSizeState.value > 0.06f) {
                                min(distanceFromCenter, boxSizeState.value) / boxSizeState.value
                            } else 0f
                            onColorChanged(
                                Color.hsv(
                                    hue = hueState.value,
                                    saturation = saturationState.value,
                                    value = valueState.value
                                )
                            )

                        }
                    }
                    .pointerInteropFilter {
                        // Event coordinates start at the box's top-left corner, and the box is two
                        // radii wide, so subtracting the radius makes them center-relative.
                        if (it.action == MotionEvent.ACTION_DOWN) {
                            val distanceFromCenter = sqrt(
                                (it.x - boxSizeState.value).pow(2) + (it.y - boxSizeState.value).pow(2)
                            )
                            hueState.value =
                                (atan2(it.x - boxSizeState.value, it.y - boxSizeState.value) * (180 / PI)).toFloat() + 180f
                            saturationState.value = if (distanceFromCenter / boxSizeState.value > 0.06f) {
                                min(distanceFromCenter, boxSizeState.value) / boxSizeState.value
                            } else 0f
                            // Rebuilds the drag origin from hue and saturation instead of copying
                            // the touch, so later drags start from where the dot is drawn. A press
                            // outside the rim snaps to the rim, and a press in the dead zone
                            // resets to the center.
                            touchXState.value =
                                (boxSizeState.value * saturationState.value * sin(2 * PI * (hueState.value - 180f) / 360f))
                                    .toFloat()
                            touchYState.value =
                                (boxSizeState.value * saturationState.value * cos(2 * PI * (hueState.value - 180f) / 360f))
                                    .toFloat()
                            onColorChanged(
                                Color.hsv(
                                    hue = hueState.value,
                                    saturation = saturationState.value,
                                    value = valueState.value
                                )
                            )
                        }
                        // Returning false leaves the press unconsumed, so detectDragGestures still
                        // receives the gesture that starts here.
                        false
                    }
                    .scale(1f, -1f)
                    .rotate(90f)
                    .background(
                        brush = Brush.sweepGradient(
                            listOf(
                                Color.Red,
                                Color.Yellow,
                                Color.Green,
                                Color.Cyan,
                                Color.Blue,
                                Color.Magenta,
                                Color.Red,
                            )
                        ),
                        shape = CircleShape
                    )
                    .background(
                        brush = Brush.radialGradient(
                            listOf(
                                Color.White,
                                Color.Transparent
                            )
                        ),
                        shape = CircleShape
                    )
                    .background(
                        color = Color.Black.copy(
                            alpha = 1f - valueAnim.value
                        ),
                        shape = CircleShape
                    )
                    .onSizeChanged {
                        // Half the width serves as the radius because the wheel is sized as a
                        // square.
                        boxSizeState.value = it.width / 2f
                    },
            )
            // Before measurement the radius is 0, and the dot would sit at the center regardless
            // of the color.
            if (boxSizeState.value > 0f) {
                // Same polar mapping as the press handler, rounded to whole pixels. For radius
                // 300, saturation 1 and hue 270, sin(90 degrees) gives x = 300 and cos gives y =
                // 0, which puts the dot on the right edge where hue 270 is picked.
                val xAnim = animateIntAsState(
                    targetValue = (
                            boxSizeState.value *
                                    saturationState.value *
                                    sin(2 * PI * (hueState.value - 180f) / 360f)
                            ).toFloat().toInt()
                )

                val yAnim = animateIntAsState(
                    targetValue = (
                            boxSizeState.value *
                                    saturationState.value *
                                    cos(2 * PI * (hueState.value - 180f) / 360f)
                            ).toFloat().toInt()
                )

                ColorPickerDot(
                    modifier = Modifier
                        .padding(32.dp)
                        .align(Alignment.Center)
                        .offset {
                            IntOffset(
                                x = xAnim.value,
                                y = yAnim.value
                            )
                        },
                    color = realColor
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Brightness Rect
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.color_picker_brightness),
                modifier = Modifier.padding(end = 16.dp)
            )

            // Dot position measured from the track center; drags add to it and a press overwrites
            // it.
            val sliderPositionState = remember {
                mutableStateOf(
                    value = (1f - valueState.value) * 2 - 1f
                )
            }

            Box(
                contentAlignment = Alignment.Center
            ) {
                // Starts at 1 rather than 0, so the divisions below have a nonzero divisor until
                // the track is measured.
                val halfSliderWidthState = remember {
                    mutableStateOf(1f)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color.hsv(hueState.value, saturationState.value, 1f),
                                    Color.Black
                                )
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .onSizeChanged {
                            // Half the track width bounds the dot's travel on either side of the
                            // center.
                            halfSliderWidthState.value = it.width / 2f
                        }
                        .pointerInput(Unit) {
                            detectDragGestures { change, dragAmount ->
                                change.consumeAllChanges()
                                sliderPositionState.value += dragAmount.x

                                // Clamps only the copy used for the value, so the stored position
                                // can run past either end of the track.
                                val clampedPosition = when {
                                    sliderPositionState.value > halfSliderWidthState.value -> halfSliderWidthState.value
                                    sliderPositionState.value < -halfSliderWidthState.value -> -halfSliderWidthState.value
                                    else -> sliderPositionState.value
                                }

                                // Left end means full brightness and right end means black,
                                // matching the gradient. With half width 150, a position of -150
                                // gives (−1 + 1) / 2 = 0 and value 1, 0 gives value 0.5, and 150
                                // gives value 0.
                                valueState.value =
                                    1f - min(
                                        1f,
                                        max(
                                            0f,
                                            (clampedPosition / halfSliderWidthState.value + 1f) / 2f
                                                    * halfSliderWidthState.value / halfSliderWidthState.value
                                        )
                                    )
                                onColorChanged(
                                    Color.hsv(
                                        hue = hueState.value,
                                        saturation = saturationState.value,
                                        value = valueState.value
                                    )
                                )
                            }
                        }
                        .pointerInteropFilter {
                            if (it.action == MotionEvent.ACTION_DOWN) {
                                // Brightness falls linearly from 1 at the left edge to 0 at the
                                // right. On a 300 px track, a press at x = 75 gives 0.75.
                                valueState.value = 1f - it.x / (halfSliderWidthState.value * 2f)
                                // Converts back to a center-relative pixel position, here (0.25 ×
                                // 2 − 1) × 150 = −75, which equals x minus the half width, so a
                                // following drag continues from the press point.
                                sliderPositionState.value =
                                    ((1f - valueState.value) * 2f - 1f) * halfSliderWidthState.value
                                onColorChanged(
                                    Color.hsv(
                                        hue = hueState.value,
                                        saturation = saturationState.value,
                                        value = valueState.value
                                    )
                                )
                            }
                            // Unconsumed for the same reason as the wheel's filter: the drag
                            // detector still sees the gesture.
                            false
                        },
                )

                // Animated copy of brightness, so the slider dot glides to a pressed position.
                val valueAnim = animateFloatAsState(
                    targetValue = valueState.value
                )

                ColorPickerDot(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset {
                            // Inverse of the value mapping: value 1 puts the dot at minus half the
                            // width (left end), and value 0 puts it at plus half the width (right
                            // end).
                            IntOffset(
                                x = (
                                        halfSliderWidthState.value * ((1f - valueAnim.value) * 2 - 1f)
                                        ).toInt(),
                                y = 0
                            )
                        },
                    color = realColor
                )
            }
        }
        Spacer(Modifier.height(16.dp))

    }

}

/**
 * Marker shared by the wheel and the slider: a shadowed white 26 dp disc with the current color in
 * a 16 dp center, leaving a 5 dp white ring. The caller's modifier is applied first, so its
 * alignment and offset position the whole marker.
 */
@Composable
private fun ColorPickerDot(
    modifier: Modifier,
    color: Color
) {

    Box(
        modifier = modifier
            .shadow(2.dp, CircleShape)
            .background(
                color = Color.White,
                shape = CircleShape,
            )
            .size(26.dp),
    ) {
        // Drawn above the white disc and centered in it, showing the color passed in.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    color = color,
                    shape = CircleShape,
                )
                .size(16.dp)
        )
    }
}
