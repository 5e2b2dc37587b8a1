/*
 * Hilt module installed in the singleton component with three factory functions, each returning a
 * different AdService implementation. The AATKit service needs the debug menu repository, the
 * application and the remote config helper, the MelsaLix service needs only the debug menu
 * repository, and the fake service needs nothing.
 */
package com.cyreza.ads.data.di

import android.app.Application

import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.service.AdService
import com.cyreza.ads.data.service.aatkit.AATKitAdService
import com.cyreza.ads.data.service.test.FakeAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AdModule {

    fun provideAATKitAdService(
        debugMenuRepository: DebugMenuRepository,
        application: Application,
        remoteConfigHelper: RemoteConfigHelper,
    ): AdService {
        return AATKitAdService(
            debugMenuRepository,
            application,
            remoteConfigHelper
        )
    }

    fun provideMelsaLixAdService(debugMenuRepository: DebugMenuRepository): AdService {
        return MelsaLixAdService(debugMenuRepository)
    }

    /**
     * Takes no dependencies, so it can be built without the Android application, the remote config
     * helper or the debug menu.
     */
    fun provideFakeAdService(): AdService {
        return FakeAdService()
    }
}
