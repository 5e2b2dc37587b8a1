/*
 * Lays out two wrapping rows of chips inside one lazy list item. The first row comes from
 * DebugChipsContent and gets the six States plus the shared flag. The second comes from
 * DebugActionChipsContent and gets navigation, the coroutine scope and the snackbar. The
 * constructor takes first through sixth by position and passes them on as named chip arguments, so
 * their order at the call site decides which State drives which chip.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.composition_locals.SnackbarController
import kotlinx.coroutines.CoroutineScope

// Builds the debug action items: flag chips and a row of action chips.
internal class DebugItemsBlock(
    private val model: DebugSettingsViewModel,
    private val first: State<Boolean?>,
    private val second: State<Boolean?>,
    private val context: Context,
    private val third: State<Boolean?>,
    private val scope: CoroutineScope,
    private val fourth: State<Boolean?>,
    private val fifth: State<Boolean?>,
    private val controller: NavController,
    private val flagState: MutableState<Boolean>,
    private val sixth: State<Boolean>,
    private val snackbar: SnackbarController,
) {
    /**
     * Both rows and the spacer between them are emitted into the same lazy item.
     */
    @Composable
    fun LazyItemScope.buildDebugItems() {
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Here first becomes topicFiltering, second topicFilteringWithDefaults, third
            // debugFeatureFlags, fourth container, fifth prefs and sixth iconState. buildChips
            // receives this FlowRow scope, so its chips wrap inside this row.
            DebugChipsContent(
                model = model,
                topicFiltering = first,
                topicFilteringWithDefaults = second,
                context = context,
                debugFeatureFlags = third,
                scope = scope,
                container = fourth,
                prefs = fifth,
                controller = controller,
                globalFlagState = flagState,
                iconState = sixth,
            ).buildChips(this)
        }

        // The 8dp vertical gap matches the 8dp horizontal spacing between chips.
        Spacer(Modifier.size(8.dp))

        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            DebugActionChipsContent(
                model = model,
                context = context,
                controller = controller,
                scope = scope,
                snackbar = snackbar,
            ).buildActionChips(this)
        }
    }
}
