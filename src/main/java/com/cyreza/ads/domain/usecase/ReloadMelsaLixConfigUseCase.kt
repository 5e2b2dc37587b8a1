/*
 * Asks AdsManager for the providers in use and triggers a refresh of the MelsaLix configuration
 * only when MelsaLix is one of them. The AATKit and fake services are injected but not used.
 */
package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.repository.AdsManager
import com.cyreza.ads.data.service.aatkit.AATKitAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService
import com.cyreza.ads.data.service.test.FakeAdService

/**
 * Fetches the MelsaLix configuration afresh when MelsaLix serves any placement.
 */
class ReloadMelsaLixConfigUseCase(
    private val aatKitAdService: AATKitAdService,
    private val melsaLixAdService: MelsaLixAdService,
    private val fakeAdService: FakeAdService,
    private val adsManager: AdsManager,
) {
    operator fun invoke() {
        // An empty provider list skips the refresh.
        if (AdProvider.MelsaLix in adsManager.getAllProviders()) {
            melsaLixAdService.refreshConfig()
        }
    }
}
