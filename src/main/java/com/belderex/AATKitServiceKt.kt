@file:JvmName("AATKitServiceKt")

package com.belderex

import android.util.Log
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.models.coredata.UniversalDataResponse

/**
 * Refreshes only on SUCCESS with a non-empty data list, and returns the receiver unchanged for
 * chaining.
 */
fun Resource<UniversalDataResponse>.updateContentAds(
    adapter: CyreZaItemAdapter<*>,
    isManualRefresh: Boolean
) : Resource<UniversalDataResponse> {
    Log.d("TAG", toString())
    if (this.state == Resource.Companion.State.SUCCESS && this.data?.data?.isEmpty() == false) {
        AATKitService.updateContentAds(adapter, isManualRefresh)
    }
    return this
}

fun <T> Resource<List<T>>.updateContentAdsList(
    adapter: CyreZaItemAdapter<*>,
    isManualRefresh: Boolean
)  : Resource<List<T>> {
    Log.d("TAG", toString())
    // Null data or an empty list skips the refresh.
    if (this.state == Resource.Companion.State.SUCCESS && this.data?.isEmpty() == false) {
        AATKitService.updateContentAds(adapter, isManualRefresh)
    }
    return this
}

// The plain-function forms the old fragments call (the same refresh as the extensions above).
@JvmName("updateContentAdsListOf")
fun <T> updateContentAdsList(resource: Resource<List<T>>, adapter: CyreZaItemAdapter<*>, isManualRefresh: Boolean) =
    resource.updateContentAdsList(adapter, isManualRefresh)

@JvmName("updateContentAdsOf")
fun updateContentAds(resource: Resource<UniversalDataResponse>, adapter: CyreZaItemAdapter<*>, isManualRefresh: Boolean) =
    resource.updateContentAds(adapter, isManualRefresh)
