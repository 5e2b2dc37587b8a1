/*
 * Sets the Crashlytics user id when the class is constructed. It first uses the device token
 * already stored in preferences. When the asynchronous Firebase Messaging token request succeeds
 * with a non-null result, it replaces that id with the fresh token. A failed request only logs a
 * warning and leaves the stored id in place. initializeApp separately starts the default Firebase
 * app for a given context.
 */
package com.belderex.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.belderex.core.base.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Singleton

@Singleton
class FirebaseMessagingService(
    private val sharedPreferences: SharedPreferences,
    private val notificationService: NotificationService
) {
    
    init {
        FirebaseCrashlytics.getInstance().setUserId(
            Utils.getNotificationDeviceToken(sharedPreferences)
        )

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FirebaseService", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }

            val crashlytics = FirebaseCrashlytics.getInstance()
            val token = task.result
            if (token != null) {
                crashlytics.setUserId(token)
            }
            "instanceId token = $token"
        }
    }
    
    fun initializeApp(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
