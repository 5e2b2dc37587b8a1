package com.cyreza.ads.data.service.test

import android.content.Context
import com.cyreza.ads.data.service.AdService
import javax.inject.Singleton
import timber.log.Timber

/**
 * The SDK side of the debug menu's fake ads: there is nothing to start, so it only logs.
 */
@Singleton
class FakeAdService : AdService {

    private var context: Context? = null

    fun initialize(
        context: Context,
        targetingInfo: Map<String, List<String>>,
    ) {
        this.context = context
        Timber.tag("TESTING_ADS").d("FakeAdService initialized, targeting: $targetingInfo")
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        context = null
    }
}
