/*
 * Walks the providers that AdsManager reports and clears the MelsaLix configuration cache when
 * MelsaLix is among them; AATKit and FakeAds entries do nothing. The AATKit and fake services are
 * injected but never called.
 */
package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.repository.AdsManager
import com.cyreza.ads.data.service.aatkit.AATKitAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService
import com.cyreza.ads.data.service.test.FakeAdService

/**
 * Clears the cached ad configuration of every active provider; only MelsaLix keeps one.
 */
class ClearAdConfigurationCacheUseCase(
    private val aatKitAdService: AATKitAdService,
    private val melsaLixAdService: MelsaLixAdService,
    private val fakeAdService: FakeAdService,
    private val adsManager: AdsManager,
) {
    operator fun invoke() {
        // If getAllProviders lists MelsaLix twice, its cache is cleared twice. An empty list does
        // nothing.
        adsManager.getAllProviders().forEach { provider ->
            when (provider) {
                AdProvider.MelsaLix -> melsaLixAdService.clearConfigCache()
                AdProvider.AATKit -> Unit
                AdProvider.FakeAds -> Unit
            }
        }
    }
}
