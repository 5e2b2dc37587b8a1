/*
 * Hilt-injected view model that exposes the notification handler, analytics and navigator. The
 * InAppNotification composable uses these directly for dialog state, event logging and opening
 * notifications.
 */
package com.belderex.notifications

import com.belderex.core.AdjustService
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.notifications.InAppNotificationHandler
import com.cyreza.core.news.ui.VideoOverlayChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Only the three public properties can be reached from composables. The other injected services
 * are private to this view model.
 */
@HiltViewModel
class InAppNotificationViewModel @Inject constructor(
    val notificationHandler: InAppNotificationHandler,
    val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService,
    private val remoteConfigService: RemoteConfigService,
    private val consentManager: SourcePointConsentManager,
    val notificationNavigator: NotificationNavigator,
    private val chromeSessionProvider: ChromeSessionProvider,
    private val videoOverlayChannel: VideoOverlayChannel,
) : CyreZaViewModel()
