package com.belderex.debugmenu

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class InterstitialAdDebugButtonActivity : ComponentActivity() {

    companion object {
        // Statische Variable zur Verwaltung der Instanz
        private var instance: InterstitialAdDebugButtonActivity? = null

        // Statische Funktion zum Abrufen der Instanz
        fun getInstance(): InterstitialAdDebugButtonActivity? {
            return instance
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInstance returns the activity most recently created, or null before any onCreate has
        // run or after that activity has been destroyed.
        instance = this // Setze die Instanz der Activity
        // Missing extras become empty strings, so the dialog always receives two non-null values:
        // formatted data first, raw data second.
        val formattedData: Pair<String, String> = Pair(
            intent.getStringExtra("INTENT_KEY_FORMATTED_DATA") ?: "",
            intent.getStringExtra("INTENT_KEY_RAW_DATA") ?: ""
        )

        setContent {
            DebugAdDialog(formattedData)
        }

        // Set window properties
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
        )

        // Position the activity vertically centered at the end edge of the screen
        params.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        // Replaces the window attributes after setContent. FLAG_NOT_TOUCH_MODAL lets touches
        // outside this small window reach whatever lies behind it, and FLAG_WATCH_OUTSIDE_TOUCH
        // still reports them as ACTION_OUTSIDE.
        window.attributes = params
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }
}
