package com.belderex.core.base.remote

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How many seconds a cached repository answer counts as fresh before the backend is asked again.
 */
@Module
@InstallIn(SingletonComponent::class)
object RateLimiterProvider {
    @Provides
    fun provideRateLimiterMax(): Long = 60L
}
