/*
 * Renders a toggle row whose checked state mirrors the passed State and whose clicks pass the
 * requested value straight to the view model's forced topic filtering setting.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

// Row to toggle topic notification filtering.
internal class TopicFilteringItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
) {
    @Composable
    fun LazyItemScope.topicFilteringItem() {
        SettingsListItem(
            title = "Topic Notification Filtering",
            icon = R.drawable.ic_topic_filtering,
            onClick = { onTopicFilteringChanged(model, it) },
            toggled = state.value,
        )
    }

    private fun onTopicFilteringChanged(model: DebugSettingsViewModel, enabled: Boolean) {
        // The row never writes state itself, so toggled changes only once whatever backs state is
        // updated.
        model.setForceTopicFiltering(enabled)
    }
}
