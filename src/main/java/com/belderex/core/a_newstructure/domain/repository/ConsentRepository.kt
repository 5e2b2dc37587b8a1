package com.belderex.core.a_newstructure.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * The user's consent state as it changes.
 */
interface ConsentRepository {
    fun observeConsent(): Flow<*>
}
