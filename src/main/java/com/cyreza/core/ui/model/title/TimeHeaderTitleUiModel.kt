/*
 * Wraps a TimeHeaderTitleUiState as a universal-list item whose ListItem formats the state's time
 * with TodayUtils and the current context's resources, then shows the text in a HeaderTitle.
 * Equality and hash code depend only on the wrapped state.
 */
package com.cyreza.core.ui.model.title

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.belderex.core.base.util.TodayUtils
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.title.HeaderTitle

class TimeHeaderTitleUiModel(private val timeHeaderTitleUiState: TimeHeaderTitleUiState): UniversalListUIModel() {
    /**
     * hashCode is overridden below to return the state's hash, so this key comes from the state,
     * and two models with equal state get the same key.
     */
    override var key: String = "key_${TimeHeaderTitleUiModel::class.simpleName}_${this.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        val context = LocalContext.current
        HeaderTitle(title = TodayUtils.formatKickOffTime(timeHeaderTitleUiState.time, false, context.resources))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeHeaderTitleUiModel) return false
        if (timeHeaderTitleUiState != other.timeHeaderTitleUiState) return false
        return true
    }

    override fun hashCode(): Int {
        return timeHeaderTitleUiState.hashCode()
    }

    override fun toString(): String {
        return "TimeHeaderTitleUiModel(timeHeaderTitleUiState=$timeHeaderTitleUiState)"
    }
}
