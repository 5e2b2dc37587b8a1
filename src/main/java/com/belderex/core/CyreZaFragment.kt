/*
 * Base fragment that tracks whether it is the screen currently in focus by matching its screen
 * name. It calls a regainedFocus hook when focus returns.
 */
package com.belderex.core

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

abstract class CyreZaFragment(private val screenName: String = "") : Fragment() {
    protected var hasFocus = true
    private var alreadyHadFocus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasFocus = true
        alreadyHadFocus = true
    }

    /**
     * Example: with screenName "home", passing "home" calls gainedFocus and passing "cart" calls
     * lostFocus. Because onCreate already set alreadyHadFocus, every gainedFocus after creation
     * also triggers regainedFocus.
     */
    fun updateFragmentFocus(newScreenName: String) {
        Log.d("TOR_FRAGMENT", "update focus to '$newScreenName'")
        if (screenName == newScreenName) gainedFocus()
        else lostFocus()
    }

    open fun gainedFocus() {
        hasFocus = true
        if (alreadyHadFocus) regainedFocus()
        alreadyHadFocus = true
        Log.d("TOR_FRAGMENT", "gainedFocus()")
    }

    open fun regainedFocus() {}
    open fun lostFocus() {
        hasFocus = false
    }
}
