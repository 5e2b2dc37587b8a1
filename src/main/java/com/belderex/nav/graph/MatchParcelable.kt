package com.belderex.nav.graph

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.belderex.core.models.Match
import com.google.gson.Gson

/**
 * Nav type of the match route's initialMatch argument: the route carries the match as JSON
 * (ScreenRoutes.matchRoute), the back stack entry keeps it as a Parcelable.
 */
object MatchParcelable {
    fun navType(): NavType<Match> = object : NavType<Match>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Match? =
            BundleCompat.getParcelable(bundle, key, Match::class.java)

        override fun parseValue(value: String): Match = Gson().fromJson(value, Match::class.java)

        override fun put(bundle: Bundle, key: String, value: Match) {
            bundle.putParcelable(key, value)
        }
    }
}
