/*
 * Draws faint placeholder skeletons for ad slots, with a tilted highlight band sweeping across
 * them. createShimmerTheme builds the animation and gradient settings. The Modifier.shimmer
 * extension remembers a shimmer from that theme and applies it. ContentAdShimmer wraps one fixed
 * layout of placeholder blocks in that modifier. The integer type picks the layout: 100, 250 and
 * 3430 each draw their own skeleton, and any other value shows a centered text instead.
 */
package com.belderex.ui.list_items.ads

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Copies the library default and overrides only the sweep. Each pass waits 200 ms and then runs
 * for duration ms at constant speed, restarting instead of reversing, so a duration of 1000 gives
 * a 1200 ms cycle. Color.copy takes alpha as its first argument, so the band goes from half-opaque
 * to three-quarter-opaque cardColor and back. With shaderColorStops null, the three colors are
 * spread evenly across the 250 dp band, which is tilted 22.5 degrees.
 */
private fun createShimmerTheme(duration: Int, cardColor: Color): ShimmerTheme = defaultShimmerTheme.copy(
    animationSpec = infiniteRepeatable(
        animation = tween(duration, easing = LinearEasing, delayMillis = 200),
        repeatMode = RepeatMode.Restart,
    ),
    rotation = 22.5f,
    shaderColors = listOf(
        cardColor.copy(0.5f),
        cardColor.copy(0.75f),
        cardColor.copy(0.5f),
    ),
    shaderColorStops = null,
    shimmerWidth = 250.dp,
)

/**
 * composed is needed because rememberShimmer is composable and an ordinary modifier factory cannot
 * call it. Each modified element therefore remembers its own shimmer. ShimmerBounds.View limits
 * the sweep to that element's own bounds rather than a shared area.
 */
fun Modifier.shimmer(cardColor: Color, duration: Int): Modifier = composed {
    val shimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.View,
        theme = createShimmerTheme(
            duration = duration,
            cardColor = cardColor,
        )
    )
    // Resolves to the library's Modifier.shimmer(Shimmer) overload, because the argument is a
    // Shimmer, so this does not recurse into the extension above.
    this.shimmer(shimmer)
}

/**
 * Renders the skeleton for one ad slot. type must match a case exactly; there is no range
 * matching, so 101 falls through to the text fallback.
 */
@Composable
fun ContentAdShimmer(
    type: Int,
) {
    // alpha(0.16f) applies to the whole subtree, so the placeholder blocks and the sweeping band
    // are both drawn at 16% opacity. The highlight is tinted with the theme's surface color and
    // lasts 1000 ms per pass.
    Box(
        modifier = Modifier.alpha(0.16f)
            .shimmer(cardColor = CyreZaTheme.colors.surface, 1000),
        contentAlignment = Alignment.TopStart,
    ) {
        when (type) {
            100 -> {
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // fillMaxHeight plus aspectRatio(1f) makes the thumbnail as wide as the row is
                    // tall, so it stays square whatever height the row receives.
                    Box(
                        modifier = Modifier
                            .background(CyreZaTheme.colors.placeholder)
                            .fillMaxHeight()
                            .aspectRatio(1f)
                    )
                    // weight(1f) gives this column all the row width left after the square
                    // thumbnail. SpaceEvenly spreads the four 10 dp bars over the column's height.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(
                            modifier = Modifier
                                .background(CyreZaTheme.colors.placeholder)
                                .width(120.dp)
                                .height(10.dp)
                                .align(Alignment.Start)
                        )
                        Box(
                            modifier = Modifier
                                .background(CyreZaTheme.colors.placeholder)
                                .width(100.dp)
                                .height(10.dp)
                                .align(Alignment.Start)
                        )
                        Box(
                            modifier = Modifier
                                .background(CyreZaTheme.colors.placeholder)
                                .width(75.dp)
                                .height(10.dp)
                                .align(Alignment.Start)
                        )
                        // Aligned End, unlike the three bars above, so this 75 dp bar sits at the
                        // right edge of the text column.
                        Box(
                            modifier = Modifier
                                .background(CyreZaTheme.colors.placeholder)
                                .width(75.dp)
                                .height(10.dp)
                                .align(Alignment.End)
                        )
                    }
                }
            }

            // Draws a full-width 168 dp block with four text bars beneath it.
            250 -> Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .background(CyreZaTheme.colors.placeholder)
                        .fillMaxWidth()
                        .height(168.dp)
                )
                // weight(1f) lets the text area take whatever height remains below the 168 dp
                // block inside the outer column.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Bar widths are fixed dp values rather than fractions, so they do not scale
                    // with the slot width.
                    Box(
                        modifier = Modifier
                            .background(CyreZaTheme.colors.placeholder)
                            .width(159.dp)
                            .height(10.dp)
                            .align(Alignment.Start)
                    )
                    Box(
                        modifier = Modifier
                            .background(CyreZaTheme.colors.placeholder)
                            .width(284.dp)
                            .height(10.dp)
                            .align(Alignment.Start)
                    )
                    Box(
                        modifier = Modifier
                            .background(CyreZaTheme.colors.placeholder)
                            .width(203.dp)
                            .height(10.dp)
                            .align(Alignment.Start)
                    )
                    Box(
                        modifier = Modifier
                            .background(CyreZaTheme.colors.placeholder)
                            .width(103.dp)
                            .height(10.dp)
                            .align(Alignment.End)
                    )
                }
            }

            // Repeats one group five times. Each group has two 140 dp rows, each followed by a 20
            // dp gap, then a 320 dp block and another 20 dp gap. That is 2 × 160 + 320 + 20 = 660
            // dp per group and 3300 dp in total, plus 16 dp of padding.
            3430 -> Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for (i in 1..5) {
                    for (j in 1..2) {
                        Row(
                            modifier = Modifier.height(140.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Takes the row width left after the square on its right. The two bars
                            // are sized at 20% and 70% of this column's width.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .padding(top = 6.dp)
                                        .background(CyreZaTheme.colors.placeholder)
                                        .fillMaxWidth(0.2f)
                                        .height(20.dp)
                                )
                                Box(
                                    modifier = Modifier
                                        .padding(top = 6.dp)
                                        .background(CyreZaTheme.colors.placeholder)
                                        .fillMaxWidth(0.7f)
                                        .height(20.dp)
                                )
                            }
                            // Padding comes before background, so only the inner area is painted.
                            // In a 140 dp row this leaves 124 dp of height, and aspectRatio(1f)
                            // then makes a square about 124 dp on each side when the row is wider
                            // than that.
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .background(CyreZaTheme.colors.placeholder)
                                    .aspectRatio(1f)
                            )
                        }
                        // Empty box used as a 20 dp vertical gap after each row.
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                        )
                    }
                    Column(
                        modifier = Modifier.height(320.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // weight(1f) gives the large block the height the two bars below leave
                        // over: 320 − 2 × (20 + 6) = 268 dp.
                        Box(
                            modifier = Modifier
                                .background(CyreZaTheme.colors.placeholder)
                                .fillMaxWidth()
                                .weight(1f)
                        )
                        Box(
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .background(CyreZaTheme.colors.placeholder)
                                .fillMaxWidth(0.3f)
                                .height(20.dp)
                        )
                        Box(
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .background(CyreZaTheme.colors.placeholder)
                                .fillMaxWidth(0.6f)
                                .height(20.dp)
                        )
                    }
                    // 20 dp gap separating one group from the next.
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                    )
                }
            }

            else -> {
                // Fallback for any unhandled type. It fills the available space and centers a
                // single string resource.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "${stringResource(R.string.c)}",
                    )
                }
            }
        }
    }

}
