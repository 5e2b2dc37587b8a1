/*
 * Shows the in-app purchase screen, hooks it up to analytics, and counts how many times the screen
 * is created. It also marks "go_back" as the analytics origin when the user leaves with the back
 * button.
 */
package com.fentalix.inapppurchase

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.belderex.AppModule
import com.belderex.core.util.ui.AnalyticsView

class InAppPurchaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_purchase)
        AnalyticsView.setUpView(this, this, findViewById<ConstraintLayout>(R.id.content_frame))

        val sharedPref: SharedPreferences =
            application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        // Every onCreate adds one to the stored count, including recreation after configuration
        // changes. apply() writes the new value asynchronously.
        val timesPopupShown = sharedPref.getInt("times_popup_shown",0)
        sharedPref.edit().putInt("times_popup_shown",timesPopupShown + 1).apply()
    }

    override fun onBackPressed() {
        // The origin is set before super, because super may finish the activity.
        AppModule.firebase.analytics().setCurrentOrigin("go_back")
        super.onBackPressed()
    }
}
