/*
 * Shows a splash layout while the start-up service finishes initializing, then closes itself with
 * RESULT_OK or shows the failure message in place. The layout is set before the declared
 * dependencies are initialized. Once they are, the service's wait is turned into a stream of
 * success or error states and observed as LiveData tied to this activity's lifecycle. Failures go
 * through onDeclaredDependenciesError, the same hook the base class offers for dependency errors.
 */
package com.belderex.splash

import com.belderex.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.belderex.AppModule
import com.belderex.core.CyreZaActivity
import com.belderex.core.util.CompletableState
import com.belderex.core.util.toLiveData

class SplashActivity : CyreZaActivity() {
    override fun dependencies(savedInstanceState: Bundle?): List<Pair<AppModule.Module, Boolean>> =
        listOf(AppModule.Module.START_UP_SERVICE to false)

    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)
        // Set before dependency init so the status and progress views already exist when the wait
        // result arrives.
        setContentView(R.layout.activity_splash)
    }

    override fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        super.onDeclaredDependenciesInit(savedInstanceState)

        AppModule.startUpService.waitOnInit()
            .toSingleDefault(CompletableState.success())
            .onErrorReturn { CompletableState.error(it) }
            .toFlowable()
            .toLiveData()
            .observe(this) {
                if (it.hasSuccess()) {
                    findViewById<TextView>(R.id.status_text)?.visibility = View.GONE
                    findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                } else {
                    onDeclaredDependenciesError(savedInstanceState, it.throwable!!)
                }
            }
    }

    override fun onDeclaredDependenciesError(savedInstanceState: Bundle?, throwable: Throwable) {
        super.onDeclaredDependenciesError(savedInstanceState, throwable)
        findViewById<TextView>(R.id.status_text)?.text = throwable.localizedMessage
        findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
        throwable.printStackTrace()
    }
}
