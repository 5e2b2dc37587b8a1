/*
 * Stores which matches a Glance home-screen widget shows and keeps the widget in step. Adding or
 * removing a match updates the local repository first, then enqueues a replacing MatchWidgetWorker
 * refresh only when a widget is placed. setWidgetState writes one WidgetMatchInfo into each given
 * widget's state, then redraws all instances.
 */
package com.belderex.domain

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import com.belderex.data.match.LocalMatchWidgetRepository
import com.belderex.data.match.MatchWidgetWorker
import com.belderex.ui.main.MatchWidget
import com.belderex.ui.main.MatchWidgetReceiver
import com.belderex.ui.model.WidgetMatchInfo
import com.belderex.ui.statedefinition.MatchInfoStateDefinition

class MatchWidgetManger(private val localMatchWidgetRepository: LocalMatchWidgetRepository) {

    /**
     * A custom getter, so every read calls the repository again.
     */
    val matchesFlow get() = localMatchWidgetRepository.observeMatchIds()

    val matchIds get() = localMatchWidgetRepository.getMatchIds()

    suspend fun addMatchToWidget(context: Context, matchId: String, competitionId: String) {
        localMatchWidgetRepository.addMatch(matchId = matchId, competitionId = competitionId)
        if (isWidgetPinned(context)) {
            // update widget
            MatchWidgetWorker.enqueueRefresh(context, true)
        }
    }

    suspend fun removeMatchesFromPreferences(context: Context, matchId: String, competitionId: String) {
        localMatchWidgetRepository.removeMatch(matchId = matchId, competitionId = competitionId)
        if (isWidgetPinned(context)) {
            // update widget
            MatchWidgetWorker.enqueueRefresh(context, true)
        }
    }

    fun clearMatches() {
        localMatchWidgetRepository.clearMatches()
    }

    /**
     * True when at least one MatchWidget instance is placed; with none, add and remove skip the
     * refresh.
     */
    suspend fun isWidgetPinned(context: Context): Boolean {
        return GlanceAppWidgetManager(context).getGlanceIds(MatchWidget::class.java).isNotEmpty()
    }

    fun refreshWidget(context: Context) {
        MatchWidgetWorker.enqueueRefresh(context, replaceCurrentPolicy = true)
    }

    // Asks the launcher to pin the match widget
    suspend fun getGlanceIds(context: Context): Boolean {
        // The result reflects the pin request, so true does not mean the user has placed a widget
        // yet.
        return GlanceAppWidgetManager(context).requestPinGlanceAppWidget(MatchWidgetReceiver::class.java)
    }

    suspend fun setWidgetState(context: Context, glanceIds: List<GlanceId>, newState: WidgetMatchInfo) {
        // The lambda ignores the stored state and replaces it whole with newState.
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(
                context,
                MatchInfoStateDefinition,
                glanceId
            ) { newState }
        }

        // Runs once after every state is written; with an empty list it still redraws existing
        // widgets.
        MatchWidget().updateAll(context.applicationContext)
    }

    companion object
}
