/*
 * Starts a background preload of the content ad cache on the IO dispatcher of the injected scope.
 * It reads the placement from remote config, fetches targeting info for that placement's id, and
 * passes both to the AATKit service. The call returns at once and gives no completion or error
 * signal.
 */
package com.cyreza.ads.domain.usecase.contentads

import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.service.aatkit.AATKitContentAdService
import com.cyreza.ads.data.util.toAatKitPlacement
import com.cyreza.ads.data.util.toTargetingInfo

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class LoadContentAdsCacheAdUseCase(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val scope: CoroutineScope,
    private val aatKitContentAdService: AATKitContentAdService,
) {
    fun preloadContentAds() {
        scope.launch(Dispatchers.IO) {
            // Failures are ignored
            runCatching {
                val placement = remoteConfigHelper.aatkitPlacementContentAds.toAatKitPlacement()
                val targetingKeywords = remoteConfigHelper.getTargetingInfoPlacement(placement.id).toTargetingInfo()
                aatKitContentAdService.loadContentAdCache(placement, targetingKeywords)
            }
        }
    }
}
