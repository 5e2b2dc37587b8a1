/*
 * Opens the app's private SharedPreferences file when the module initializes and exposes it
 * read-only. Reading preferences before onInit has run throws, because it is lateinit.
 */
package com.belderex.core.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.belderex.core.ApplicationModule
import io.reactivex.Completable

class CyreZaSharedPreferences : ApplicationModule() {
    lateinit var preferences: SharedPreferences
        private set

    override fun onInit(application: Application): Completable {
        preferences = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        return Completable.complete()
    }
}
