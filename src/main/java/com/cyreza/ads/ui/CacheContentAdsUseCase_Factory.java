/*
 * Supplies CacheContentAdsUseCase objects by resolving nine providers and passing their values to
 * the use case constructor. Each get pulls from all nine, so every instance is new and receives
 * whatever each provider currently returns. Two of the providers share the
 * SourcePointConsentManager type and differ only by position, fourth and ninth, so argument order
 * is the one thing tying each to its slot. The static create and newInstance give the same
 * construction path without an instance of this factory.
 */
package com.cyreza.ads.ui;

import android.content.SharedPreferences;

import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheContentAdsUseCase_Factory implements Factory<CacheContentAdsUseCase> {
    /**
     * The nine provider fields are declared alphabetically; the constructor's parameter order is
     * what decides which value reaches which constructor argument.
     */
    private Provider<AdjustService> adjustServiceProvider;
    private Provider<CyreZaAnalytics> analyticsProvider;
    private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;
    private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;
    /**
     * Same type as sourcePointConsentManagerProvider, yet it feeds the ninth and last constructor
     * argument while that one feeds the fourth. Because both are
     * Provider<SourcePointConsentManager>, swapping them still compiles, so keep their positions
     * matched across the constructor, create, get and newInstance.
     */
    private Provider<SourcePointConsentManager> otherSourcePointConsentManagerProvider;
    private Provider<SharedPreferences> preferencesProvider;
    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;
    /**
     * Feeds the fourth constructor argument, between the adjust service and the external device id
     * manager.
     */
    private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

    /**
     * Parameter order: analytics, remote config, adjust service, consent manager, device id
     * manager, preferences, environment profiles, show-content-ad use case, second consent
     * manager. It must match get and newInstance exactly.
     */
    public CacheContentAdsUseCase_Factory(Provider<CyreZaAnalytics> analyticsProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<AdjustService> adjustServiceProvider, Provider<SourcePointConsentManager> sourcePointConsentManagerProvider, Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider, Provider<SharedPreferences> preferencesProvider, Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider, Provider<ShowContentAdUseCase> showContentAdUseCaseProvider, Provider<SourcePointConsentManager> otherSourcePointConsentManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.adjustServiceProvider = adjustServiceProvider;
        this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
        this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
        this.showContentAdUseCaseProvider = showContentAdUseCaseProvider;
        this.otherSourcePointConsentManagerProvider = otherSourcePointConsentManagerProvider;
    }

    /**
     * Static entry that only forwards to the constructor with the same nine providers in the same
     * order.
     */
    public static CacheContentAdsUseCase_Factory create(Provider<CyreZaAnalytics> analyticsProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<AdjustService> adjustServiceProvider, Provider<SourcePointConsentManager> sourcePointConsentManagerProvider, Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider, Provider<SharedPreferences> preferencesProvider, Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider, Provider<ShowContentAdUseCase> showContentAdUseCaseProvider, Provider<SourcePointConsentManager> otherSourcePointConsentManagerProvider) {
        return new CacheContentAdsUseCase_Factory(analyticsProvider, remoteConfigHelperProvider, adjustServiceProvider, sourcePointConsentManagerProvider, externalDeviceIdManagerProvider, preferencesProvider, environmentProfilesRepositoryProvider, showContentAdUseCaseProvider, otherSourcePointConsentManagerProvider);
    }

    @Override
    public CacheContentAdsUseCase get() {
        // Resolves all nine providers left to right on each call. For example, the fourth value
        // comes from sourcePointConsentManagerProvider and the ninth from
        // otherSourcePointConsentManagerProvider, mapping to sourcePointConsentManager and
        // sourcePointConsentManager2 in newInstance.
        return newInstance((CyreZaAnalytics) this.analyticsProvider.get(), (RemoteConfigHelper) this.remoteConfigHelperProvider.get(), (AdjustService) this.adjustServiceProvider.get(), (SourcePointConsentManager) this.sourcePointConsentManagerProvider.get(), (ExternalDeviceIdManager) this.externalDeviceIdManagerProvider.get(), (SharedPreferences) this.preferencesProvider.get(), (EnvironmentProfilesRepository) this.environmentProfilesRepositoryProvider.get(), (ShowContentAdUseCase) this.showContentAdUseCaseProvider.get(), (SourcePointConsentManager) this.otherSourcePointConsentManagerProvider.get());
    }

    /**
     * sourcePointConsentManager2 becomes the constructor's final argument. The two consent
     * managers may or may not be the same object, depending on the bindings behind the providers.
     */
    public static CacheContentAdsUseCase newInstance(CyreZaAnalytics cyreZaAnalytics, RemoteConfigHelper remoteConfigHelper, AdjustService adjustService, SourcePointConsentManager sourcePointConsentManager, ExternalDeviceIdManager externalDeviceIdManager, SharedPreferences sharedPreferences, EnvironmentProfilesRepository environmentProfilesRepository, ShowContentAdUseCase showContentAdUseCase, SourcePointConsentManager sourcePointConsentManager2) {
        return new CacheContentAdsUseCase(cyreZaAnalytics, remoteConfigHelper, adjustService, sourcePointConsentManager, externalDeviceIdManager, sharedPreferences, environmentProfilesRepository, showContentAdUseCase, sourcePointConsentManager2);
    }
}
