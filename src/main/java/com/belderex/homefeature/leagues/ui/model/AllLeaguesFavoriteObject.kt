/*
 * Wraps a competition with a position held in LiveData, so observers see reorders; equality
 * compares competition ids only.
 */
package com.belderex.homefeature.leagues.ui.model

import androidx.lifecycle.MutableLiveData
import com.belderex.core.models.coredata.Competition

class AllLeaguesFavoriteObject(position: Int, var competition: Competition)  {
    val positionLiveData = MutableLiveData(position)
    /**
     * Reads 0 while the LiveData holds null; writes use setValue, which must run on the main
     * thread.
     */
    var position: Int
        get() = positionLiveData.value ?: 0
        set(newPosition) {
            positionLiveData.value = newPosition
        }

    override fun equals(other: Any?): Boolean {
        return other is AllLeaguesFavoriteObject && other.competition.id == this.competition.id
    }

    override fun hashCode(): Int {
        return competition.hashCode()
    }
}
