/*
 * Prepares the in-app review flow at start-up and shows it only when remote config and usage
 * thresholds allow it. onInit asks the review manager for a review token and completes whether or
 * not that request succeeds, keeping the token only on success. showInAppReview relies on
 * canShowAppReview, which returns false while no token exists.
 */
package com.belderex

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import com.belderex.core.ApplicationModule
import com.belderex.core.util.Utils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.Completable

class RatePopUpService : ApplicationModule() {
    override fun onInit(application: Application): Completable {
        reviewManager = ReviewManagerFactory.create(application)
        return Completable.create {
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }

                // Completing outside the success check means a failed request does not hold up
                // init.
                it.onComplete()
            }
        }
    }

    private lateinit var reviewManager: ReviewManager
    private var reviewInfo: ReviewInfo? = null

    fun showInAppReview(activity: Activity, sharedPrefs: SharedPreferences) {
        if (canShowAppReview(sharedPrefs)) {
            // reviewInfo is non-null here because canShowAppReview checks it.
            reviewManager.launchReviewFlow(activity, reviewInfo!!)
        }
    }

    fun canShowAppReview(sharedPrefs: SharedPreferences): Boolean {
        if (!AppModule.firebase.getBoolean("rate_popup_active", false)) {
            return false;
        }
        val daysSinceFirstStart = Utils.getDaysSinceFirstStart(sharedPrefs)
        val appStarts = Utils.getAppStarts(sharedPrefs)

        // For example, a use count of 5 and days of 3 need at least 5 app starts and 3 days since
        // first start. Both Long thresholds are narrowed to Int.
        return appStarts >= AppModule.firebase.getLong(
            "rate_popup_use_count"
        ).toInt() && daysSinceFirstStart >= AppModule.firebase.getLong(
            "rate_popup_use_days"
        ).toInt() && reviewInfo != null
    }
}
