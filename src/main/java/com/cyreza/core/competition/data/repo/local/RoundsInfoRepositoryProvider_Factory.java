/*
 * Builds RoundsInfoRepositoryProvider objects from a RepositoryFactory provider, a rounds-info
 * remote source provider and a Long provider. Each get resolves the three in that order, converts
 * the Long to a primitive, and forwards them to newInstance. The result is always a new instance,
 * because the factory holds only the providers.
 */
package com.cyreza.core.competition.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.competition.data.repo.remote.IRoundsInfoRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoundsInfoRepositoryProvider_Factory implements Factory<RoundsInfoRepositoryProvider> {
    /**
     * The boxed value from this provider is converted with longValue in get; a null here would
     * throw NullPointerException at that point.
     */
    private Provider<Long> longProvider;
    private Provider<RepositoryFactory> repositoryFactoryProvider;
    private Provider<IRoundsInfoRemoteSource> remoteSourceProvider;

    /**
     * Parameter order (factory, remote source, long) is the order get resolves and newInstance
     * receives.
     */
    public RoundsInfoRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<IRoundsInfoRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.longProvider = longProvider;
    }

    public static RoundsInfoRepositoryProvider_Factory create(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<IRoundsInfoRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        return new RoundsInfoRepositoryProvider_Factory(repositoryFactoryProvider, remoteSourceProvider, longProvider);
    }

    @Override
    public RoundsInfoRepositoryProvider get() {
        // For example, a provider yielding 60L gives newInstance the primitive 60 as j; the other
        // two values pass through unchanged.
        return newInstance((RepositoryFactory) this.repositoryFactoryProvider.get(), (IRoundsInfoRemoteSource) this.remoteSourceProvider.get(), ((Long) this.longProvider.get()).longValue());
    }

    /**
     * Accepts a primitive long, so callers with resolved values need no boxing or Provider.
     */
    public static RoundsInfoRepositoryProvider newInstance(RepositoryFactory repositoryFactory, IRoundsInfoRemoteSource iRoundsInfoRemoteSource, long j) {
        return new RoundsInfoRepositoryProvider(repositoryFactory, iRoundsInfoRemoteSource, j);
    }
}
