package com.belderex.nav.bottombannerad

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.model.BottomBannerState
import com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The bottom banner below the navigation: its state comes from [ShowBannerAdUseCase], which
 * chains the banner providers and reloads on its timer.
 */
@HiltViewModel
class BottomBannerAdViewModel @Inject constructor(
    val consentManager: SourcePointConsentManager,
    val adjustService: AdjustService,
    private val showBannerAdUseCase: ShowBannerAdUseCase,
    val analytics: CyreZaAnalytics,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val debugMenuRepository: DebugMenuRepository,
) : ViewModel() {

    val bannerState: StateFlow<BottomBannerState> = showBannerAdUseCase.getBottomBannerState()

    /** The ad info overlay of the debug menu. */
    val debugMenuFlow: Flow<Boolean> = debugMenuRepository.showAdInfoFlow

    /** Whether a page change requests a new banner (remote config). */
    fun isBannerEnabled(): Boolean = remoteConfigHelper.isBannerReloadOnPageChange

    fun requestBannerAd(context: Context) {
        showBannerAdUseCase.showBanner(context)
    }
}
