/*
 * Draws a 22 dp tappable box that shows a refresh icon or a spinner, and on tap runs the caller's
 * onClick and then asks the global ads repository to refresh. A local isRefreshing flag works with
 * the caller's refreshing flag, so the spinner appears as soon as the box is tapped. Further taps
 * are ignored until both flags are false. Whenever refreshing is false, a LaunchedEffect clears
 * the local flag after 300 ms, so the spinner stays on screen briefly.
 */
package com.cyreza.core.universallist.old_universal_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.R
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import kotlinx.coroutines.delay

@Composable
fun RefreshAction(
    refreshing: Boolean = false,
    color: Color = CyreZaTheme.colors.textPrimary,
    onClick: () -> Unit,
) {
    var isRefreshing by remember { mutableStateOf(false) }

    // isRefreshing is a key, so each tap restarts this effect; if the caller's refreshing is still
    // false, the spinner clears itself after 300 ms even though refreshing never turned true.
    LaunchedEffect(refreshing, isRefreshing) {
        if (!refreshing) {
            delay(300)
            isRefreshing = false
        }
    }

    // The view model is used here only to reach globalAdsRepository when the box is tapped.
    val viewModel = hiltViewModel<UniversalListViewModel>()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // Taps are ignored while either flag is set, so onClick and triggerRefresh run
                // once per refresh cycle.
                if (!isRefreshing && !refreshing) {
                    isRefreshing = true
                    onClick()
                    viewModel.globalAdsRepository.triggerRefresh()
                }
            }
            .padding(start = 16.dp, end = 16.dp)
            .size(22.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Either flag alone keeps the spinner showing.
        if (isRefreshing || refreshing) {
            LoadingSpinner(
                color = color,
                size = 22.dp,
                strokeWidth = 4.dp,
                durationMillis = 400,
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.w),
                contentDescription = "Refresh",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
