package com.cyreza.core.universallist.old_universal_list

import com.belderex.ui.list_items.ads.RefreshType
import com.belderex.ui.list_items.ads.ContentAdVisibilityState
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.models.CyreZaContentAd
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.ui.list_items.ads.themeName
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.core.universallist.old_universal_list.ads.SingleAdState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * Keeps one SingleAdState per ad key for a single screen and limits how many offscreen ads stay
 * loaded.
 */
class ListAdState(
    private val consentManager: SourcePointConsentManager,
    private val remoteConfigService: RemoteConfigService,
    private val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val themeRepository: ThemeRepository,
    private val sharedPreferences: SharedPreferences,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val scope: CoroutineScope,
    private val screenName: String,
    private val showContentAdUseCase: ShowContentAdUseCase,
) {

    /**
     * Entries are cleared but never removed, so a key that comes back reuses its existing state
     * object.
     */
    private val adStates: HashMap<String, SingleAdState> = hashMapOf()

    private val maxVisibleAds = 3
    /**
     * Starts as true, because the list is not scrolling when it is first shown.
     */
    private val isNotScrolling = MutableLiveData(true)

    /**
     * Helper: clears a single ad's state.
     */
    private fun disposeAdState(key: String, state: SingleAdState) {
        // call to tear down just that ad
        state.clearAd()
    }

    /**
     * Ensure visible + offscreen ads never exceed maxVisibleAds.
     * - Keeps all currently visible ads.
     * - If there are too many offscreen ads, clears the oldest offscreen ads
     *   so that free slots can be used for new ads.
     * - Afterwards clears every ad that asks for a refresh of the given type.
     */
    private fun refreshAds(refreshType: RefreshType) {
        // Any state other than OffScreen counts as visible.
        val visibleCount = adStates.count { it.value.visibility != ContentAdVisibilityState.OffScreen }


        // How many offscreen we can keep so that total (visible + offscreenKept) <= maxVisibleAds
        // Example: with 2 visible ads, 1 offscreen ad is kept. With 4 visible, max clamps -1 to 0.
        val allowedOffscreen = max(0, maxVisibleAds - visibleCount)

        // First: if offscreen > allowedOffscreen, clear oldest offscreen until count == allowedOffscreen
        val offscreenCount = adStates.count { it.value.visibility == ContentAdVisibilityState.OffScreen }
        // Example: 3 offscreen with 1 allowed gives 2 to clear. Zero or less clears nothing.
        val toRemove = offscreenCount - allowedOffscreen
        if (toRemove > 0) {
            // collect offscreen ads with creation time, sorted oldest first
            val offscreenEntries = mutableListOf<String>()
            adStates.forEach { (key, state) ->
                if (state.visibility == ContentAdVisibilityState.OffScreen) {
                    // The key follows the creation time so that sorting orders entries by
                    // createdAt first.
                    offscreenEntries.add("${state.createdAtMillis}|$key")
                }
            }

            // Sort as "<createdAt>|<adKey>" so first is "smallest" (earliest)
            offscreenEntries.sort()

            for (entry in offscreenEntries.take(toRemove)) {
                // Recovers the ad key from the text after the separator.
                val adKey = entry.split("|")[1]
                adStates[adKey]?.clearAd()
            }
        }

        // Keys are collected first and cleared in a second pass, so no ad is cleared while the map
        // is being walked.
        val keysToDispose: MutableList<String> = mutableListOf()

        adStates.forEach { (adKey, singleAdState) ->
            if (singleAdState.shouldRefresh(refreshType)) {
                keysToDispose.add(adKey)
            }
        }

        keysToDispose.forEach { key -> adStates[key]?.clearAd() }
    }

    /**
     * Clears ALL stored ad states.
     */
    fun disposeAll() {
        adStates.forEach { (key, state) ->
            disposeAdState(key, state)
        }
    }

    /**
     * Returns the AdState for the given key.
     * If it doesn't exist yet, it will be created.
     * If max visible ads reached, oldest offscreen ones get disposed first.
     */
    fun getOrCreateAdState(
        adKey: String,
        contentAd: CyreZaContentAd,
        context: Context,
        isDarkMode: Boolean,
        competitionId: Int,
        matchId: Int,
    ): SingleAdState {
        if (adStates[adKey] == null) {
            // Runs only for a new key, so the limit is applied before the new state is added and
            // counted.
            refreshAds(RefreshType.Compose)

            adStates[adKey] = SingleAdState(
                adKey = adKey,
                consentManager = consentManager,
                remoteConfigService = remoteConfigService,
                analytics = analytics,
                adjustService = adjustService,
                externalDeviceIdManager = externalDeviceIdManager,
                themeRepository = themeRepository,
                sharedPreferences = sharedPreferences,
                environmentProfilesRepository = environmentProfilesRepository,
                scope = scope,
                theme = isDarkMode.themeName(),
                screenName = screenName,
                competitionId = competitionId,
                matchId = matchId,
                showContentAdUseCase = showContentAdUseCase,
            )
        }
        // Not null here, because the key either existed or was just inserted. The content ad is
        // loaded on every call, including for existing states.
        return adStates[adKey]!!.also {
            it.loadContentAd(contentAd, adKey, context, isNotScrolling)
        }
    }

    fun setScrolling(scrolling: Boolean) {
        // Stored inverted, because ads receive the not-scrolling flag.
        isNotScrolling.value = !scrolling
    }
}
