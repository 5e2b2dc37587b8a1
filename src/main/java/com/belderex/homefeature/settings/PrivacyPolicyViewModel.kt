/*
 * Supplies the privacy screen with strings from remote config and a visibility flag. It also
 * exposes its analytics, consent and premium dependencies so the screen can call them directly.
 * Every getter queries the service on each call, and nothing is cached.
 */
package com.belderex.homefeature.settings

import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.premium.PremiumManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrivacyPolicyViewModel @Inject constructor(
    private val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    val consentManager: SourcePointConsentManager,
    val premiumManager: PremiumManager,
    private val remoteConfigHelper: RemoteConfigHelper,
) : CyreZaViewModel() {

    fun getPrivacyStatementLink(): String {
        return remoteConfigService.getString("privacy_statement_cta_link")
    }

    fun getPrivacyHintText(): String {
        return remoteConfigService.getString("privacy_statement_hint_text")
    }

    /**
     * This is true only if the remote flag for showing the consent popup is set and GDPR applies.
     * Because of the short-circuit, doesGdprApply is not called when the flag is off.
     */
    fun isPrivacyButtonVisible(): Boolean = remoteConfigHelper.isShowCmpPopup && consentManager.doesGdprApply()
}
