/*
 * Holds the shared load state of a home page item: the first loadingComplete call posts true to
 * complete, and each later call runs the update callback instead.
 */
package com.belderex.homefeature

import androidx.lifecycle.MutableLiveData
import java.util.Locale

/**
 * Base for the items shown on the home page.
 */
abstract class HomePageItem(val maxDelay: Int = 500, val subScreenName: String = "", private val update : ()->Unit) {

    var errorEncountered : Boolean = false
    val locale = Locale.getDefault()
    /**
     * True when the item holds no data.
     */
    abstract val isEmpty: Boolean

    var title : String = ""

    val complete = MutableLiveData<Boolean>().also { it.value = false}

    fun isLoaded() : Boolean {
        return complete.value == true
    }

    open fun loadItem() {
        update()
    }

    /**
     * postValue delivers on the main thread later, so isLoaded may still return false right after
     * the first call.
     */
    fun loadingComplete() {
        if (complete.value != true) {
            complete.postValue(true)
        } else {
            update()
        }
    }

    open fun refresh() {

    }

    open fun pauseAutoRefresh(){

    }

    open fun resumeAutoRefresh() {

    }
}
