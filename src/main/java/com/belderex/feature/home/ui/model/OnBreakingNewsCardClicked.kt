/*
 * Singleton intent for a tap on a breaking news card, so identity equality suffices and hashCode
 * returns a constant.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

object OnBreakingNewsCardClicked: UniversalListIntent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBreakingNewsCardClicked) return false

        return true
    }

    override fun hashCode(): Int {
        return -1987977826
    }

    override fun toString(): String {
        return "OnBreakingNewsCardClicked"
    }

}
