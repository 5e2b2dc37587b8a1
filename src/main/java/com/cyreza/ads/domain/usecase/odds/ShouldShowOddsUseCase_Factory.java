/*
 * Produces ShouldShowOddsUseCase objects from three providers: a user preferences repository, a
 * content-ads check and an ads manager. Each get resolves all three and passes them to newInstance
 * in the constructor's order. No instance is kept, so every get yields a new use case.
 */
package com.cyreza.ads.domain.usecase.odds;

import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowOddsUseCase_Factory implements Factory<ShouldShowOddsUseCase> {
    /**
     * Fields are declared alphabetically; the constructor parameter order, not this order, fixes
     * where each dependency lands.
     */
    private Provider<AdsManager> adsManagerProvider;
    private Provider<UserPreferencesRepository> repositoryProvider;
    private Provider<ShouldShowContentAds> showContentAdsProvider;

    /**
     * Order is repository, content-ads check, ads manager, the same order newInstance and the use
     * case constructor take.
     */
    public ShouldShowOddsUseCase_Factory(Provider<UserPreferencesRepository> repositoryProvider, Provider<ShouldShowContentAds> showContentAdsProvider, Provider<AdsManager> adsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.showContentAdsProvider = showContentAdsProvider;
        this.adsManagerProvider = adsManagerProvider;
    }

    @Override
    public ShouldShowOddsUseCase get() {
        // Providers are resolved left to right, repository first, so any work a provider does on
        // resolution happens in that order.
        return newInstance((UserPreferencesRepository) this.repositoryProvider.get(), (ShouldShowContentAds) this.showContentAdsProvider.get(), (AdsManager) this.adsManagerProvider.get());
    }

    /**
     * Builds the use case straight from already-resolved dependencies, bypassing the providers.
     */
    public static ShouldShowOddsUseCase newInstance(UserPreferencesRepository userPreferencesRepository, ShouldShowContentAds shouldShowContentAds, AdsManager adsManager) {
        return new ShouldShowOddsUseCase(userPreferencesRepository, shouldShowContentAds, adsManager);
    }
}
