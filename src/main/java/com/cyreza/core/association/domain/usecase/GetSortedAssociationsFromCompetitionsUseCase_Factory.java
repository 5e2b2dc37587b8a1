/*
 * Creates a GetSortedAssociationsFromCompetitionsUseCase from one ConfigRepository provider,
 * resolving it on each get, so every call returns a new use case.
 */
package com.cyreza.core.association.domain.usecase;

import com.belderex.core.repositories.ConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSortedAssociationsFromCompetitionsUseCase_Factory implements Factory<GetSortedAssociationsFromCompetitionsUseCase> {
    private Provider<ConfigRepository> configRepositoryProvider;

    public GetSortedAssociationsFromCompetitionsUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public GetSortedAssociationsFromCompetitionsUseCase get() {
        // The repository is looked up again on each call; any sharing of one repository comes from
        // the provider's binding.
        return newInstance((ConfigRepository) this.configRepositoryProvider.get());
    }

    /**
     * Constructs the use case directly from a ConfigRepository already in hand.
     */
    public static GetSortedAssociationsFromCompetitionsUseCase newInstance(ConfigRepository configRepository) {
        return new GetSortedAssociationsFromCompetitionsUseCase(configRepository);
    }
}
