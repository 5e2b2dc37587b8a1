/*
 * Draws the settings header with the app name, a fixed version label and an update badge, and
 * counts taps on it. drawHeader, callable only inside a LazyItemScope, keeps the tap count in
 * remembered state and hands it to onLogoTap on every click. At the threshold onLogoTap resets the
 * count, records "settings" as the analytics origin and navigates to "debugSettings". The badge
 * follows the view model's updateAvailableFlow.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.core.base.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

class SettingsScreenAppVersionItem(
    val context: Context,
    val viewModel: SettingsViewModel,
    val navController: NavController
) {
    // Opens the debug settings once the header has been tapped maxCount times.
    private fun onLogoTap(
        maxCount: Int,
        currentViewModel: SettingsViewModel,
        currentNavController: NavController,
        tapCount: MutableState<Int>
    ) {
        // Example with maxCount 10: taps one to nine only raise the count, and the tenth makes it
        // 10, which passes the >= check.
        tapCount.value = tapCount.value + 1
        if (tapCount.value >= maxCount) {
            // Resetting first means reaching the debug settings again takes the full number of
            // taps, not just one more.
            tapCount.value = 0
            // The origin is written before navigate, so it already reads "settings" when the debug
            // route is entered.
            currentViewModel.analytics.previousOrigin = "settings"
            currentNavController.navigate("debugSettings")
        }
    }

    @Composable
    fun LazyItemScope.drawHeader() {
        // remember keeps the count across recompositions, but it restarts at 0 whenever the lazy
        // list disposes this item.
        val tapCount = remember { mutableStateOf(0) }
        // isTADevice is called as a Utils extension on the stored context: when it returns true,
        // two taps are enough, otherwise ten.
        val maxCount = if (with(Utils) { this@SettingsScreenAppVersionItem.context.isTADevice() }) 2 else 10
        Box(
            modifier = Modifier
                .height(85.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Collection runs only while the lifecycle is at least STARTED, and each new emission
            // recomposes the header so the badge follows it.
            val isVisible by this@SettingsScreenAppVersionItem.viewModel.updateAvailableFlow.collectAsStateWithLifecycle()
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.noRippleClickable {
                    onLogoTap(maxCount, this@SettingsScreenAppVersionItem.viewModel, this@SettingsScreenAppVersionItem.navController, tapCount)
                }
            ) {
                Text(
                    text = stringResource(id = R.string.settings_app_name),
                    textAlign = TextAlign.Center
                )
                Row {
                    // The version "7.2.5" is fixed here and passed as the format argument of the
                    // settings_version string.
                    Text(
                        text = stringResource(id = R.string.settings_version, "7.2.5"),
                        textAlign = TextAlign.Center
                    )
                    Box(
                        modifier = Modifier.width(3.dp)
                    )
                    // The badge is drawn only while updateAvailableFlow holds true.
                    if (isVisible) {
                        // Modifier order matters here: the circle background fills the whole 14
                        // dp, and the 2 dp padding leaves a 10 dp area for the tinted icon. A null
                        // contentDescription keeps accessibility services from announcing it.
                        Image(
                            painter = painterResource(id = com.belderex.core.R.drawable.ic_version_badge),
                            contentDescription = null,
                            modifier = Modifier
                                .background(color = CyreZaTheme.colors.badgeBackground, shape = CircleShape)
                                .size(14.dp)
                                .padding(2.dp),
                            colorFilter = ColorFilter.tint(CyreZaTheme.colors.badgeContent)
                        )
                    }
                }
            }
        }
    }
}
