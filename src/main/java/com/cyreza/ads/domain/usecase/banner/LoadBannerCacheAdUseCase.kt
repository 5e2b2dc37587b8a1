/*
 * Starts a background banner cache load: on the injected scope it reads the banner placement, that
 * placement's targeting keywords and the multisize flag from remote config, and passes them to the
 * banner ad service.
 */
package com.cyreza.ads.domain.usecase.banner

import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.service.aatkit.AATKitBannerAdService
import com.cyreza.ads.data.util.toTargetingInfo
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class LoadBannerCacheAdUseCase(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val scope: CoroutineScope,
    private val aatKitBannerAdService: AATKitBannerAdService,
) {
    fun loadBannerCache() {
        // Returns at once; the load's result is neither awaited nor reported back.
        scope.launch {
            val placement = remoteConfigHelper.aatkitPlacementBanner
            val keywords = remoteConfigHelper.getTargetingInfoPlacement(placement).toTargetingInfo()
            val multisize = remoteConfigHelper.isAatkitBannerMultisizeEnabled
            aatKitBannerAdService.loadCache(placement, keywords, multisize)
        }
    }
}
