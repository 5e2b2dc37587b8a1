package com.belderex.core.a_newstructure.domain.repository

import com.belderex.core.a_newstructure.domain.model.Consent
import kotlinx.coroutines.flow.Flow

/**
 * The user's consent state as it changes.
 */
interface ConsentRepository {
    fun observeConsent(): Flow<Consent>
}
