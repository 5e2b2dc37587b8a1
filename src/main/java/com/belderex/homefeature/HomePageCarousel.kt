/*
 * A home page section that shows the favourite competitions supplied by the home view model. The
 * init block copies each non-null favourites list into favorites and marks loading complete.
 * loadItem asks the view model for core data only while favorites is empty.
 */
package com.belderex.homefeature

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.core.util.Utils
import com.belderex.models.coredata.Competition

class HomePageCarousel(
        private val homeViewModel: HomeViewModel,
        favoritesTitle: String,
        lifecycleOwner: LifecycleOwner,
        maxDelay: Int,
        subScreenName: String,
        update: () -> Unit
) : HomePageItem(maxDelay, subScreenName, update) {

    val favorites = mutableListOf<Competition>()

    init {
        title = favoritesTitle

        homeViewModel.favourites.map { it.data }
                .distinct
                .observe(lifecycleOwner, Observer {
                    it?.let {
                        favorites.clear()
                        favorites.addAll(it)
                        // Runs on every new list, so the section updates after the first fetch and
                        // on later changes.
                        loadingComplete()
                    }
                })
    }

    override fun loadItem() {
        if (favorites.isEmpty()) {
            homeViewModel.loadCoreData(
                    Utils.getCountry(locale),
                    1,
                    Utils.getLanguage(locale),
                    Utils.versionCode
            )
        }
        // Completes straight away even when a load was started. The observer calls loadingComplete
        // again once data arrives.
        loadingComplete()
    }

    override val isEmpty: Boolean get() = false
}
