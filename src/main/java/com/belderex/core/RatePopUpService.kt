/*
 * Decides whether to ask the user for an in-app review and, if so, runs the Play review flow.
 * launchReview checks a preference override first, then a remote on/off flag, then two remote
 * thresholds on days since first start and on use count. Only after that does it request review
 * info, and once that request completes successfully it launches the flow on the given activity. A
 * nested Hilt module supplies the ReviewManager.
 */
package com.belderex.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.belderex.core.base.util.Utils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RatePopUpService @Inject constructor(
    private val reviewManager: ReviewManager,
    private val firebase: RemoteConfigService,
    private val sharedPrefs: SharedPreferences
) {
    private fun shouldShowPopup(): Boolean {
        if(sharedPrefs.getBoolean(DEBUG_ALWAYS_SHOW_POPUP, false)) return true

        if (!firebase.getBoolean(RATE_POPUP_ACTIVE_REMOTE_CONFIG, false)) {
            return false
        }

        val isAllowedByDaysUsed = Utils.getTotalDaysSinceFirstStart(sharedPrefs) >= firebase.getLong(RATE_POPUP_USED_LIMIT_REMOTE_CONFIG).toInt()
        val isAllowedByUseCount = Utils.getUseCount(sharedPrefs) >= firebase.getLong(RATE_POPUP_USE_COUNT_REMOTE_CONFIG).toInt()

        // Both limits must be met: with rate_popup_use_days at 3 and rate_popup_use_count at 5, a
        // user on day 4 with 2 uses gets no popup.
        return isAllowedByUseCount && isAllowedByDaysUsed
    }

    private fun handleReviewResult(activity: Activity, request: Task<ReviewInfo>) {
        // When the request fails, nothing is shown.
        if (request.isSuccessful) {
            val reviewInfo = request.result
            reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }

    fun launchReview(activity: Activity) {
        if (!shouldShowPopup()) return // bail if we shouldn't show the popup
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { handleReviewResult(activity, it) }
    }


    @Module
    @InstallIn(SingletonComponent::class)
    object ReviewManagerModule {
        @Provides
        fun createReviewManager(@ApplicationContext context: Context): ReviewManager {
            return ReviewManagerFactory.create(context)
        }
    }

    companion object {
        /**
         * One local preferences key, followed by three remote config keys.
         */
        private const val DEBUG_ALWAYS_SHOW_POPUP = "debug_always_show_rate_popup"
        private const val RATE_POPUP_ACTIVE_REMOTE_CONFIG = "rate_popup_active"
        private const val RATE_POPUP_USED_LIMIT_REMOTE_CONFIG = "rate_popup_use_days"
        private const val RATE_POPUP_USE_COUNT_REMOTE_CONFIG = "rate_popup_use_count"
    }
}
