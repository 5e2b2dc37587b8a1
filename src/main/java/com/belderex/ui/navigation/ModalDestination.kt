/*
 * Shows navigation destinations as modal sheets. modal registers a bottom-sheet route whose
 * content is wrapped in ModalFrame, and rememberBottomSheetNavigator builds the navigator that
 * presents such routes. ModalFrame uses the tablet flag to choose between a centred card and a
 * sheet anchored to the bottom edge. Tapping the backdrop pops the shared nav controller to
 * dismiss it.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package com.belderex.ui.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder

import com.belderex.core.R
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

@Composable
fun ModalFrame(fullScreen: Boolean, content: @Composable () -> Unit) {
    val isTablet = booleanResource(id = R.bool.is_tablet)
    val controller = LocalNavController.current.navController
    // Phones fill 94% of the available height and tablets 60%; fullScreen skips this fraction
    // entirely.
    val sheetHeightFraction = if (isTablet) 0.6f else 0.94f
    // Dp.Unspecified leaves the width constraint untouched, so on phones the sheet keeps the full
    // width.
    val width = if (isTablet) 480.dp else Dp.Unspecified
    val height = when {
        isTablet && !fullScreen -> 480.dp
        isTablet && fullScreen -> Dp.Unspecified
        else -> Dp.Unspecified
    }

    // Tablets round all four corners because the card floats in the centre; phones round only the
    // top because the sheet sits on the bottom edge.
    val shapeTop = if (isTablet) {
        RoundedCornerShape(16.dp)
    } else {
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    }

    // This full-size backdrop pops the back stack on any tap outside the sheet, which closes the
    // modal.
    Box(Modifier
        .noRippleClickable { controller.popBackStack() }
        .fillMaxSize(),
        contentAlignment = if (isTablet) Alignment.Center else Alignment.BottomCenter
    ) {
        // The empty click handler takes taps on the sheet itself, so they don't fall through to
        // the backdrop's dismiss handler. clip uses the same shape as background, so content is
        // cut to the rounded corners.
        Box(
            Modifier
                .then(if (fullScreen) Modifier else Modifier.fillMaxHeight(sheetHeightFraction))
                .background(CyreZaTheme.colors.surface, shapeTop)
                .clip(shapeTop)
                .noRippleClickable { }
                .width(width)
                .height(height)
        ) {
            Box { content() }
            // It is drawn after the content, so this drag-handle pill sits on top of it: 37×5 dp,
            // inset 8 dp from the top, at 48% opacity.
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .noRippleClickable { }
                    .padding(8.dp)
                    .width(37.dp)
                    .height(5.dp)
                    .alpha(0.48f)
                    .background(CyreZaTheme.colors.onSurface, shape = RoundedCornerShape(5.dp))
            )
        }
    }
}

fun NavGraphBuilder.modal(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    fullScreen: Boolean = false,
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) = bottomSheet(route, arguments, deepLinks) {
    val vm = hiltViewModel<BottomSheetNavigatorViewModel>()

    ModalFrame(fullScreen = fullScreen) {
        content(it)
    }

    // Each time this destination resumes, a go_back event is logged through the view model's
    // analytics.
    ComposeLifecycle(
        onResume = {
            vm.analytics.logEvent("go_back")
        },
        onStop = {

        },
        onDestroy = {

        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberBottomSheetNavigator(
    animationSpec: AnimationSpec<Float> = SpringSpec()
): BottomSheetNavigator {
    // skipHalfExpanded limits the sheet to the hidden and fully expanded states.
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        animationSpec,
        skipHalfExpanded = true
    )
    // Keying on the sheet state means the navigator is rebuilt only when that state object
    // changes.
    return remember(modalSheetState) { BottomSheetNavigator(modalSheetState) }
}
