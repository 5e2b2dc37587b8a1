/*
 * Runs one-time SDK setup under the object's lock. The first call wires CallbackQueue and
 * GeoHelper to the context and stores the app label and version name in AppInfo. It then creates
 * the display metrics helper if none exists, marks ContextHolder initialized, and finally
 * initializes OmidHelper. Later calls return at once.
 */
package com.melnoto.sdk.core

import android.content.Context
import android.location.LocationManager
import com.melnoto.sdk.device.AppInfo
import com.melnoto.sdk.device.GeoHelper
import com.melnoto.sdk.util.CallbackQueue
import com.melnoto.sdk.mraid.ContextHolder
import com.melnoto.sdk.mraid.DisplayMetricsHelper
import java.lang.ref.WeakReference

object SdkInitializer {
    private var initialized = false

    @Synchronized
    fun initialize(context: Context) {
        if (initialized) return
        // The flag is set before any work, so if a later step throws, further calls still return
        // early and setup does not run again.
        initialized = true

        CallbackQueue.initialize(context)

        GeoHelper.also {
            // Only the application context is kept, and it is held weakly.
            it.applicationContext = WeakReference(context.applicationContext)
            it.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        val pm = context.packageManager
        val appInfo = pm.getApplicationInfo(context.applicationContext.packageName, 0)
        context.applicationContext.packageName
        AppInfo.appName = context.applicationContext.packageManager.getApplicationLabel(appInfo).toString()
        AppInfo.appVersion = context.applicationContext.packageManager.getPackageInfo(context.applicationContext.packageName, 0).versionName
        if (ContextHolder.displayMetricsHelper == null){
            ContextHolder.displayMetricsHelper = DisplayMetricsHelper(context)
        }
        ContextHolder.initialized = true
        OmidHelper.initialize(context)

    }
}
