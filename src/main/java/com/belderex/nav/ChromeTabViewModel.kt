/*
 * Gathers injected services through Hilt and exposes them as public properties.
 * rememberChromeNavigator copies them into a ChromeCustomTabsNavigator.
 */
package com.belderex.nav

import com.belderex.core.AdjustService
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.premium.PremiumManager
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
import com.cyreza.core.news.ui.VideoOverlayChannel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Obtained through hiltViewModel(), so one instance is shared per ViewModelStoreOwner. Its
 * services live as long as that owner does.
 */
@HiltViewModel
class ChromeTabViewModel @Inject constructor(
    private val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    val adjustService: AdjustService,
    val chromeSessionProvider: ChromeSessionProvider,
    val sourcePointConsentManager: SourcePointConsentManager,
    val videoOverlayChannel: VideoOverlayChannel,
    val premiumManager: PremiumManager,
    val remoteConfigHelper: RemoteConfigHelper,
    val areAdsAllowedUseCase: AreAdsAllowedUseCase
) : CyreZaViewModel()
