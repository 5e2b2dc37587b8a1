/*
 * Builds ScorersRepositoryProvider objects from a RepositoryFactory provider, a scorers remote
 * source provider and a Long provider. get resolves them in constructor order, unboxes the Long,
 * and hands all three to newInstance. Because no result is stored, each get yields a separate
 * instance.
 */
package com.cyreza.core.competition.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.competition.data.repo.remote.IScorersRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScorersRepositoryProvider_Factory implements Factory<ScorersRepositoryProvider> {
    /**
     * Provides the boxed long argument; get calls longValue on it, so the provider must not return
     * null or a NullPointerException is thrown.
     */
    private Provider<Long> longProvider;
    private Provider<RepositoryFactory> repositoryFactoryProvider;
    private Provider<IScorersRemoteSource> remoteSourceProvider;

    /**
     * Providers are taken as factory, remote source, long, which is also their order in get and
     * newInstance.
     */
    public ScorersRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<IScorersRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.longProvider = longProvider;
    }

    public static ScorersRepositoryProvider_Factory create(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<IScorersRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        return new ScorersRepositoryProvider_Factory(repositoryFactoryProvider, remoteSourceProvider, longProvider);
    }

    @Override
    public ScorersRepositoryProvider get() {
        // Unboxes the Long in place; for instance 120L becomes the primitive 120 passed as j to
        // the constructor.
        return newInstance((RepositoryFactory) this.repositoryFactoryProvider.get(), (IScorersRemoteSource) this.remoteSourceProvider.get(), ((Long) this.longProvider.get()).longValue());
    }

    /**
     * Direct construction path taking an already-primitive long instead of a Provider.
     */
    public static ScorersRepositoryProvider newInstance(RepositoryFactory repositoryFactory, IScorersRemoteSource iScorersRemoteSource, long j) {
        return new ScorersRepositoryProvider(repositoryFactory, iScorersRemoteSource, j);
    }
}
