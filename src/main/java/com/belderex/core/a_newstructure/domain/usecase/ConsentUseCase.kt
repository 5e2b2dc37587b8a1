/*
 * Passes through the repository's consent stream and forwards a consent choice to the attribution
 * service and to analytics.
 */
package com.belderex.core.a_newstructure.domain.usecase

import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.domain.model.Consent
import com.belderex.core.a_newstructure.domain.repository.ConsentRepository
import com.belderex.core.analytics.CyreZaAnalytics

class ConsentUseCase(
    private val consentRepository: ConsentRepository,
    private val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService
) {
    fun observeConsent() = consentRepository.observeConsent()

    /**
     * Adjust is updated before analytics, so an exception from the first call stops the second
     * from running.
     */
    fun applyConsent(consent: Consent) {
        adjustService.updateConsent(consent)
        analytics.updateConsent(consent)
    }
}
