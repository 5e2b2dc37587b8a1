// Stand-in for androidx.compose.material:material-navigation, which no registry here serves. It hands on to the
// served com.google.accompanist:accompanist-navigation-material, which does the same work, so the app's imports
// stay as they are. Only the members the app calls.
@file:OptIn(ExperimentalMaterialNavigationApi::class)

package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout as AccompanistModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet as accompanistBottomSheet

typealias BottomSheetNavigator = com.google.accompanist.navigation.material.BottomSheetNavigator

fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) = accompanistBottomSheet(route, arguments, deepLinks, content)

/**
 * Unlike the library's ModalBottomSheetLayout, this takes no modifier, sheet shape or sheet
 * content colour, and sheetElevation and sheetBackgroundColor have no defaults, so every caller
 * must pass them.
 */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    sheetElevation: Dp,
    sheetBackgroundColor: Color,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit
) = AccompanistModalBottomSheetLayout(
    bottomSheetNavigator = bottomSheetNavigator,
    sheetElevation = sheetElevation,
    sheetBackgroundColor = sheetBackgroundColor,
    scrimColor = scrimColor,
    content = content
)
