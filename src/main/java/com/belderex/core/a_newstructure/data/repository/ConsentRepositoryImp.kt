/*
 * Exposes the consent state held by the injected manager as the app's ConsentRepository, so
 * callers can observe consent without touching the manager.
 */
package com.belderex.core.a_newstructure.data.repository

import com.belderex.core.a_newstructure.domain.repository.ConsentRepository
import javax.inject.Singleton
import com.belderex.core.a_newstructure.domain.model.Consent
import kotlinx.coroutines.flow.Flow

@Singleton
class ConsentRepositoryImp(private val manager: SourcePointConsentManager) : ConsentRepository {
    override fun observeConsent(): Flow<Consent> {
        return manager.consentStateFlow
    }
}
