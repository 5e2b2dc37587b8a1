package com.cyreza.ads.domain.usecase.banner

import com.belderex.core.RemoteConfigService
import com.belderex.core.helpers.RemoteConfigHelper
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Singleton
class ShowBannerBelowNavigationUseCase(
    private val remoteConfig: RemoteConfigHelper,
    private val remoteConfigService: RemoteConfigService,
    private val scope: CoroutineScope
) {
    /**
     * Returns a StateFlow that emits the current visibility state of the banner.
     * Reacts to Remote Config changes in real-time.
     */
    fun getBannerVisibility(): StateFlow<Boolean> = visibility

    private val visibility: StateFlow<Boolean> by lazy {
        // Each config update re-reads the value. With Eagerly, collection starts at once in the
        // shared scope, and all calls share this single StateFlow and its one collector.
        remoteConfigService.getConfigUpdates()
            .map { remoteConfig.isBannerBelowNavigationBar }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = remoteConfig.isBannerBelowNavigationBar
            )
    }
}
