/*
 * Reads a favourite team's name, identifier string and numeric id from a private
 * shared-preferences file. Each getter returns a fixed default when its key is absent. onInit must
 * run before any getter is used.
 */
package com.belderex.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.belderex.core.ApplicationModule

import io.reactivex.Completable

class FavouriteTeamRepository : ApplicationModule() {
    /**
     * Assigned only in onInit, so reading any property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPrefs: SharedPreferences

    override fun onInit(application: Application): Completable {
        sharedPrefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        return Completable.complete()
    }

    val favouriteTeamName: String?
        get() = sharedPrefs.getString("PREF_ITEM_FAVOURITE_TEAM_NAME", "Dortmund")

    val favouriteTeamGuid: String?
        get() = sharedPrefs.getString("PREF_ITEM_FAVOURITE_TEAM_GUID", "dt4pinj0vw0t0cvz7za6mhmzy")

    val favouriteTeamId: Int
        get() = sharedPrefs.getInt("PREF_ITEM_FAVOURITE_TEAM_ID", 4912)
}
