/*
 * Counts activities between start and stop and remembers the simple class name of the most
 * recently started one, so isAdActivityShowing can report whether an activity named AdActivity is
 * in front. The application registers one instance and reads it through the companion's
 * isAdShowing, while every other callback only logs under the ACTIVITY_TESTING tag.
 */
package com.belderex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/**
 * Custom Activity Lifecycle Callbacks to track running activities
 * and provide state checking for AdActivity
 */
internal class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Rises in onActivityStarted and falls in onActivityStopped, so two starts and one stop leave
     * 1.
     */
    private var runningActivityCount = 0
    /**
     * Only onActivityStarted writes this, so after a stop it still holds the last started name.
     */
    private var currentActivityName: String? = null

    fun isAdActivityShowing(): Boolean {
        // Only return true if there's actually an activity running AND it's AdActivity
        return runningActivityCount > 0 && currentActivityName == "AdActivity"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.tag("ACTIVITY_TESTING").d("Created: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        runningActivityCount++
        currentActivityName = activity.javaClass.simpleName
        Timber.tag("ACTIVITY_TESTING").d("Started: $currentActivityName (running: $runningActivityCount)")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.tag("ACTIVITY_TESTING").d("Resumed: ${activity.javaClass.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.tag("ACTIVITY_TESTING").d("Paused: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        runningActivityCount--
        Timber.tag("ACTIVITY_TESTING").d("Stopped: ${activity.javaClass.simpleName} (running: $runningActivityCount)")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.tag("ACTIVITY_TESTING").d("Destroyed: ${activity.javaClass.simpleName}")
    }
}
