/*
 * Registers navigation dialog destinations that show a tooltip under an on-screen anchor, and
 * draws that tooltip. The tooltip builder reads a TooltipPosition flow keyed by its route and
 * renders nothing while the flow holds null. Once a position arrives, TooltipFrame passes it to
 * Tooltip with fixed size limits. Tooltip covers the whole screen and pops the back stack on a tap
 * outside the bubble. It measures the screen width so it can slide the arrow and content box
 * toward the anchor's x.
 */
package com.belderex.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.composition_locals.LocalTooltipPosition
import com.belderex.ui.composition_locals.TooltipPosition
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

import kotlin.math.roundToInt

private val LocalTooltipController = compositionLocalOf { createTooltipController() }

private fun createTooltipController(): TooltipController = TooltipController()

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    tooltipPosition: TooltipPosition,
    maxWidth: Dp,
    maxHeight: Dp,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val navigationController = LocalNavigationController.current
    // Looked up once per composition through remember, so the resource lookup does not rerun on
    // recomposition.
    val statusBarHeight =
        remember {
            val resourceId =
                context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android",
                )
            mutableStateOf(context.resources.getDimensionPixelSize(resourceId))
        }
    // Starts at 1 so arrowBias never divides by zero before the first measurement; with width 1,
    // any anchor x of 1 or more clamps the bias to 1f.
    var width by remember { mutableStateOf(1) }
    var height by remember { mutableStateOf(1) }
    // Taps on the full-screen backdrop call this, which closes the dialog destination.
    fun popBackStack() {
        navigationController.navController.popBackStack()
    }
    fun onHeightChanged(newHeight: Int) {
        height = newHeight
    }
    fun onWidthChanged(newWidth: Int) {
        width = newWidth
    }
    // Receives the full-screen Box size in pixels; only the width feeds arrowBias.
    fun onSizeChanged(size: IntSize) {
        onWidthChanged(size.width)
        onHeightChanged(size.height)
    }
    fun getStatusBarHeight(): Int = statusBarHeight.value

    // Moves the tooltip right below its anchor, corrected by the status bar height.
    fun statusBarOffset(y: Int, height: Int) =
        IntOffset(
            x = 0,
            y = y + height - getStatusBarHeight(),
        )
    // The bias is scaled by the arrow size, rounded, halved by integer division, then half the
    // anchor width is added. Example: bias 0.5, size 20px, anchor width 100px gives 10/2 + 50 =
    // 55px.
    fun arrowOffset(
        arrowPosition: Float,
        size: Int,
        width: Int,
    ) = IntOffset(
        x = (arrowPosition).times(size).roundToInt().div(2) + width.div(2),
        y = 0,
    )

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .onSizeChanged(::onSizeChanged)
                .noRippleClickable(::popBackStack),
    ) {
        // Draws nothing when the position is at the origin with a size of at most 1x1, but the
        // backdrop still dismisses on tap.
        if (tooltipPosition.x > 0 || tooltipPosition.y > 0 ||
            (tooltipPosition.width > 1) || (tooltipPosition.height > 1)
        ) {
            // The offset lambda runs at layout time. Example: anchor y 300, height 40, status bar
            // 60 places the bubble at y 280.
            Box(
                modifier =
                    Modifier
                        .offset { statusBarOffset(tooltipPosition.y, tooltipPosition.height) }
                        .fillMaxWidth(),
            ) {
                // Horizontal bias in -1..1 derived from the anchor's x position.
                val arrowBias =
                    ((tooltipPosition.x.toFloat() / width - 0.5f) * 2).coerceIn(-1f, 1f)
                // Aligns the arrow and content by the same bias. Example: anchor x 270 on a 1080px
                // screen gives (0.25 - 0.5) * 2 = -0.5, a quarter of the way in from the left.
                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight(0.7F)
                            .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =
                        BiasAlignment.Horizontal(
                            arrowBias,
                        ),
                ) {
                    // The arrow width of 20 dp in pixels for the current density, used to scale
                    // the arrow's horizontal shift.
                    val size = 20.toPx()
                    Box(
                        modifier =
                            Modifier
                                .offset { arrowOffset(arrowBias, size, tooltipPosition.width) }
                                .background(
                                    color = CyreZaTheme.colors.tooltip,
                                    shape = TooltipArrow(),
                                ).size(20.dp, 13.dp),
                    )

                    // The caller's modifier applies only to the content box: half the parent
                    // width, but no wider than maxWidth.
                    Box(
                        modifier =
                            modifier
                                .fillMaxWidth(0.5F)
                                .requiredWidthIn(max = maxWidth)
                                .background(
                                    color = CyreZaTheme.colors.tooltip,
                                    // Consumes clicks on the tooltip itself so they don't dismiss it.
                                ).noRippleClickable {},
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

@Composable
fun TooltipFrame(
    tooltipPosition: TooltipPosition,
    content: @Composable () -> Unit,
) {
    // Fixed limits for every tooltip built through the tooltip destination.
    Tooltip(
        tooltipPosition = tooltipPosition,
        maxWidth = 400.dp,
        maxHeight = 100.dp,
    ) {
        content()
    }
}

fun NavGraphBuilder.tooltip(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    // usePlatformDefaultWidth is false so the dialog window is not narrowed to the platform's
    // default dialog width and the full-screen Box can stretch across it.
    dialog(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        dialogProperties =
            DialogProperties(
                usePlatformDefaultWidth = false,
            ),
    ) { backStackEntry ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The flow is chosen by the route string, so positions must be published under the
            // same route used here.
            val tooltipFlow = LocalTooltipPosition.current.getFlow(route)
            // Collection pauses while the lifecycle is below STARTED, and the last value is kept.
            val tooltipPosition by tooltipFlow.collectAsStateWithLifecycle()
            tooltipPosition?.let { position ->
                TooltipFrame(tooltipPosition = position) {
                    content(backStackEntry)
                }
            }
        }
    }
}

/**
 * Treats the receiver as dp and converts it with the current density, rounding to whole pixels.
 * Example: 20 at density 2.75 gives 55.
 */
@Composable
fun Int.toPx(): Int = with(LocalDensity.current) { this@toPx.dp.toPx() }.roundToInt()
