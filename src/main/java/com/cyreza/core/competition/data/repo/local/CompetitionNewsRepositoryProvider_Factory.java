/*
 * Creates CompetitionNewsRepositoryProvider objects from three providers: a RepositoryFactory, a
 * competition-news remote source and a boxed Long. get resolves all three in that order, unboxes
 * the Long, and passes everything to newInstance, which calls the constructor with a primitive
 * long. No instance is cached, so each get builds a new object.
 */
package com.cyreza.core.competition.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.competition.data.repo.remote.ICompetitionNewsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionNewsRepositoryProvider_Factory implements Factory<CompetitionNewsRepositoryProvider> {
    /**
     * Supplies a Long that get turns into a primitive with longValue; if this provider returned
     * null, that call would throw NullPointerException.
     */
    private Provider<Long> longProvider;
    private Provider<RepositoryFactory> repositoryFactoryProvider;
    private Provider<ICompetitionNewsRemoteSource> remoteSourceProvider;

    /**
     * Order is repository factory, remote source, long value; newInstance and the constructor take
     * the same order.
     */
    public CompetitionNewsRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<ICompetitionNewsRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.longProvider = longProvider;
    }

    public static CompetitionNewsRepositoryProvider_Factory create(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<ICompetitionNewsRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        return new CompetitionNewsRepositoryProvider_Factory(repositoryFactoryProvider, remoteSourceProvider, longProvider);
    }

    @Override
    public CompetitionNewsRepositoryProvider get() {
        // The Long is unboxed here, so a provider returning 300L arrives at newInstance as the
        // primitive 300 in parameter j.
        return newInstance((RepositoryFactory) this.repositoryFactoryProvider.get(), (ICompetitionNewsRemoteSource) this.remoteSourceProvider.get(), ((Long) this.longProvider.get()).longValue());
    }

    /**
     * Takes the long already unboxed, so direct callers pass a primitive and skip the Provider
     * entirely.
     */
    public static CompetitionNewsRepositoryProvider newInstance(RepositoryFactory repositoryFactory, ICompetitionNewsRemoteSource iCompetitionNewsRemoteSource, long j) {
        return new CompetitionNewsRepositoryProvider(repositoryFactory, iCompetitionNewsRemoteSource, j);
    }
}
