/*
 * Routes app start-up without showing any content of its own. On a first start (an app-start count
 * of 0) it opens the splash screen for a result and goes home only once that result is OK. On
 * other starts it opens home after the declared dependencies are initialised, then finishes.
 */
package com.belderex.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.belderex.core.CyreZaActivity
import com.belderex.core.util.Utils
import com.belderex.homefeature.HomeActivity
import com.belderex.splash.SplashActivity

class MainActivity : CyreZaActivity() {

    private var firstStart = true
    private var savedInstanceState: Bundle? = null

    companion object {
        private const val SPLASH = 1
    }

    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)
        this.savedInstanceState = savedInstanceState

        // Mode 0 is Context.MODE_PRIVATE. The computed flag is stored under PREF_FIRST_START on
        // every pass through here.
        val prefs = getSharedPreferences("ta4PrefFile", 0)
        firstStart = Utils.getAppStarts(prefs) == 0
        System.out.println("firstStart: $firstStart")
        prefs.edit().putBoolean("PREF_FIRST_START", firstStart).apply()
        if (firstStart) {
            startActivityForResult(Intent(this, SplashActivity::class.java), SPLASH, null)
        }
    }

    override fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        super.onDeclaredDependenciesInit(savedInstanceState)
        // On a first start, home is opened from onActivityResult instead. Returning here keeps
        // home from being launched twice.
        if (firstStart) return

        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDeclaredDependenciesError(savedInstanceState: Bundle?, throwable: Throwable) {
        super.onDeclaredDependenciesError(savedInstanceState, throwable)
        throwable.printStackTrace()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Since this activity doesn't show any content itself we need to react to results triggered from other
        // activities.
        if (requestCode == SPLASH && resultCode == Activity.RESULT_OK) {
            // Any other outcome, such as a cancelled splash, launches nothing and leaves this
            // activity open.
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

}
