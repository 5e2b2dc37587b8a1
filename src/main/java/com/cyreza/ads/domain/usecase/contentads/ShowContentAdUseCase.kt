/*
 * Gates content ad loading on the first computed ads state, then starts ContentAdRepository and
 * turns its AdEvents into the caller's success and error callbacks. Impressions and clicks are
 * logged through trackEvent. That method launches LogContentAdAnalytics on the injected scope and
 * hands this use case to it. getAnalytics exposes the injected analytics object.
 */
package com.cyreza.ads.domain.usecase.contentads

import android.content.Context
import android.view.View
import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.analytics.CyreZaAnalytics
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.data.repository.ContentAdRepository
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads a content ad banner (an in-list ad) through the provider chain of [ContentAdRepository]
 * and logs the content ad events.
 */
@Singleton
class ShowContentAdUseCase(
    private val contentAdRepository: ContentAdRepository,
    private val scope: CoroutineScope,
    private val getAdsStateUseCase: GetAdsStateUseCase,
    private val analytics: CyreZaAnalytics,
) {

    fun getAnalytics(): CyreZaAnalytics = analytics

    /**
     * Waits for the ads state; when content ads are not allowed, onError is called at once.
     * A loaded banner without a view counts as an error, so the caller moves on.
     */
    suspend fun loadBanner(
        context: Context,
        onSuccess: (View, MelsaLixDebugInfo?) -> Unit,
        onError: () -> Unit,
        content: UniversalDomainModel.ContentAd,
        adIntegration: AdIntegrationDomainModel,
    ) {
        // getAdsState suspends until the first state exists, so an early call waits instead of
        // being refused.
        if (!getAdsStateUseCase.getAdsState().areContentAdsAllowed) {
            onError()
            return
        }
        // The callback can fire several times per load, for example once for the click after the
        // load. Only the branches below act; AdLoading and any other event are ignored.
        contentAdRepository.start(context) { event ->
            when (event) {
                is AdEvent.AdLoaded -> {
                    val view = event.ad
                    if (view != null) {
                        onSuccess(view, event.debugInfo)
                        // The impression is logged only after onSuccess and uses the event's
                        // provider name as the ad source rather than the integration type.
                        trackEvent(content, adIntegration, "impression", event.adProviderName)
                    } else {
                        onError()
                    }
                }
                is AdEvent.AdError -> onError()
                is AdEvent.AdClicked -> trackEvent(content, adIntegration, "click", event.adProviderName)
                else -> Unit
            }
        }
    }

    /**
     * When adSource is not passed, the integration's type is logged as the source.
     */
    fun trackEvent(
        contentAd: UniversalDomainModel.ContentAd,
        adIntegrationModel: AdIntegrationDomainModel,
        event: String,
        adSource: String = adIntegrationModel.type,
    ) {
        // Logging runs on Dispatchers.Default in its own coroutine, so the ad callback never waits
        // for analytics.
        scope.launch(Dispatchers.Default) {
            // The trailing () invokes the new LogContentAdAnalytics at once; adPage comes from the
            // content ad's hookOrigin.
            LogContentAdAnalytics(
                model = adIntegrationModel,
                ad = contentAd,
                eventType = event,
                showContentAdUseCase = this@ShowContentAdUseCase,
                adSource = adSource,
                adPage = contentAd.hookOrigin,
            )()
        }
    }
}
