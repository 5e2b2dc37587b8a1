/*
 * Builds TableInfoRepositoryProvider objects from a RepositoryFactory provider, a table-info
 * remote source provider and a Long provider. get resolves all three in order, unboxes the Long
 * and hands the values to newInstance, so each call returns a new instance. Unlike the other
 * repository-provider factories, its provider fields are final and cannot be reassigned after
 * construction.
 */
package com.cyreza.core.competition.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.competition.data.repo.remote.ITableInfoRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TableInfoRepositoryProvider_Factory implements Factory<TableInfoRepositoryProvider> {
    /**
     * Final and resolved in get, where longValue unboxes it; a null result from the provider would
     * cause a NullPointerException there.
     */
    private final Provider<Long> longProvider;
    private final Provider<RepositoryFactory> repositoryFactoryProvider;
    private final Provider<ITableInfoRemoteSource> remoteSourceProvider;

    /**
     * Order is repository factory, remote source, long; get and newInstance follow the same
     * sequence.
     */
    public TableInfoRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<ITableInfoRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.longProvider = longProvider;
    }

    public static TableInfoRepositoryProvider_Factory create(Provider<RepositoryFactory> repositoryFactoryProvider, Provider<ITableInfoRemoteSource> remoteSourceProvider, Provider<Long> longProvider) {
        return new TableInfoRepositoryProvider_Factory(repositoryFactoryProvider, remoteSourceProvider, longProvider);
    }

    @Override
    public TableInfoRepositoryProvider get() {
        // As an example, a provider returning 45L hands newInstance the primitive 45 in parameter
        // j, while the factory and remote source pass through as resolved.
        return newInstance((RepositoryFactory) this.repositoryFactoryProvider.get(), (ITableInfoRemoteSource) this.remoteSourceProvider.get(), ((Long) this.longProvider.get()).longValue());
    }

    /**
     * Takes the unboxed long directly, so callers with concrete values need not wrap them in a
     * Provider.
     */
    public static TableInfoRepositoryProvider newInstance(RepositoryFactory repositoryFactory, ITableInfoRemoteSource iTableInfoRemoteSource, long j) {
        return new TableInfoRepositoryProvider(repositoryFactory, iTableInfoRemoteSource, j);
    }
}
