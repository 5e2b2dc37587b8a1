/*
 * Builds GetAssociationsUseCase objects from a config repository provider and a global-params
 * update manager provider. get resolves both on each call and passes them to newInstance in that
 * order, so each call returns a new use case. Both provider fields are final and set only in the
 * constructor.
 */
package com.cyreza.core.association.domain.usecase;

import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.belderex.core.repositories.ConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAssociationsUseCase_Factory implements Factory<GetAssociationsUseCase> {
    /**
     * Final, so the provider given at construction cannot be replaced later.
     */
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<GlobalParamsUpdateManager> globalParamsUpdateManagerProvider;

    /**
     * Parameter order is config repository, then update manager, matching newInstance and the use
     * case constructor.
     */
    public GetAssociationsUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider, Provider<GlobalParamsUpdateManager> globalParamsUpdateManagerProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.globalParamsUpdateManagerProvider = globalParamsUpdateManagerProvider;
    }

    @Override
    public GetAssociationsUseCase get() {
        // The config repository provider is resolved before the update manager provider on every
        // call.
        return newInstance((ConfigRepository) this.configRepositoryProvider.get(), (GlobalParamsUpdateManager) this.globalParamsUpdateManagerProvider.get());
    }

    /**
     * Static entry that only forwards both providers to the constructor.
     */
    public static GetAssociationsUseCase_Factory create(Provider<ConfigRepository> configRepositoryProvider, Provider<GlobalParamsUpdateManager> globalParamsUpdateManagerProvider) {
        return new GetAssociationsUseCase_Factory(configRepositoryProvider, globalParamsUpdateManagerProvider);
    }

    /**
     * Builds the use case from already-resolved dependencies, with no providers.
     */
    public static GetAssociationsUseCase newInstance(ConfigRepository configRepository, GlobalParamsUpdateManager globalParamsUpdateManager) {
        return new GetAssociationsUseCase(configRepository, globalParamsUpdateManager);
    }
}
