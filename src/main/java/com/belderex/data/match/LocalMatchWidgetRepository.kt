/*
 * Persists the match ids shown by the widget as one comma-joined string in SharedPreferences. The
 * key is prefixed with the active environment profile name, so each profile keeps its own list.
 * addMatch and removeMatch read, modify and rewrite the list through getMatchIds and saveMatchIds,
 * storing entries as competitionId_matchId.
 */
package com.belderex.data.match

import android.content.SharedPreferences
import com.belderex.core.base.util.sharedPreferenceFlow
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.prefixWithProfile
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class LocalMatchWidgetRepository(
        private val preferences: SharedPreferences,
        private val environmentRepository: EnvironmentProfilesRepository
) {

    fun clearMatches() {
        with(preferences.edit()) {
            remove(MATCHES_KEY.prefixWithProfile(getEnvironmentProfile()))
            apply()
        }
    }

    /**
     * A missing key reads as an empty string, and filtering drops the lone empty fragment that
     * split returns, giving an empty set.
     */
    fun getMatchIds(): MutableSet<String> {
        return preferences
                .getString(MATCHES_KEY.prefixWithProfile(getEnvironmentProfile()), "")
                .orEmpty()
                .split(",")
                .filter { it.isNotEmpty() }
                .toMutableSet()

    }

    /**
     * The profile key is fixed when this is called. Empty fragments are not filtered, so a stored
     * empty string emits a set holding one empty string.
     */
    fun observeMatchIds(): Flow<Set<String>> = preferences.sharedPreferenceFlow(
            MATCHES_KEY.prefixWithProfile(getEnvironmentProfile()), "")
            .map { it.split(",").toMutableSet() }

    fun getEnvironmentProfile(): String = environmentRepository.profileName

    fun addMatch(matchId: String, competitionId: String) {
        // For competition c1 and match 42 this gives c1_42, and adding it a second time leaves the
        // set unchanged.
        val matchIdWithCompetition = "${competitionId}_${matchId}"
        val matchIds = getMatchIds().apply {
            add(matchIdWithCompetition)
        }

        saveMatchIds(matchIds)
    }

    fun removeMatch(matchId: String, competitionId: String) {
        val matchIdWithCompetition = "${competitionId}_${matchId}"

        val matchIds = getMatchIds().apply {
            if (contains(matchIdWithCompetition)) remove(matchIdWithCompetition)
        }

        saveMatchIds(matchIds)
    }

    fun saveMatchIds(matches: Set<String>) {
        with(preferences.edit()) {
            // Ids must not contain commas, or the next read splits them into separate entries. An
            // empty set stores an empty string rather than removing the key.
            putString(MATCHES_KEY.prefixWithProfile(getEnvironmentProfile()), matches.joinToString(","))
            apply()
        }
    }

    companion object {
        private const val MATCHES_KEY = "widget_matches_ids"
    }
}
