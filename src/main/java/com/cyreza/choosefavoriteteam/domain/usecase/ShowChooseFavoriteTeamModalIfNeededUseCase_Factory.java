/*
 * Produces ShowChooseFavoriteTeamModalIfNeededUseCase objects from five providers: a coroutine
 * scope, the favorite-team lookup, remote config, shared preferences and the UI manager. get
 * resolves them in that order and passes them to newInstance, so each call builds a new use case.
 * The factory holds only the providers and keeps no instance between calls.
 */
package com.cyreza.choosefavoriteteam.domain.usecase;

import android.content.SharedPreferences;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.manager.UIManager;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowChooseFavoriteTeamModalIfNeededUseCase_Factory implements Factory<ShowChooseFavoriteTeamModalIfNeededUseCase> {
    private Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider;
    private Provider<SharedPreferences> preferencesProvider;
    private Provider<RemoteConfigService> remoteConfigServiceProvider;
    /**
     * Supplies the coroutine scope given to the use case as its first constructor argument; the
     * factory itself starts no coroutines with it.
     */
    private Provider<CoroutineScope> scopeProvider;
    private Provider<UIManager> uiManagerProvider;

    /**
     * Parameter order is scope, favorite-team use case, remote config, preferences, UI manager;
     * get and newInstance follow the same order.
     */
    public ShowChooseFavoriteTeamModalIfNeededUseCase_Factory(Provider<CoroutineScope> scopeProvider, Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<SharedPreferences> preferencesProvider, Provider<UIManager> uiManagerProvider) {
        this.scopeProvider = scopeProvider;
        this.getFavoriteTeamUseCaseProvider = getFavoriteTeamUseCaseProvider;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.uiManagerProvider = uiManagerProvider;
    }

    /**
     * Static shortcut that just forwards the five providers to the constructor.
     */
    public static ShowChooseFavoriteTeamModalIfNeededUseCase_Factory create(Provider<CoroutineScope> scopeProvider, Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<SharedPreferences> preferencesProvider, Provider<UIManager> uiManagerProvider) {
        return new ShowChooseFavoriteTeamModalIfNeededUseCase_Factory(scopeProvider, getFavoriteTeamUseCaseProvider, remoteConfigServiceProvider, preferencesProvider, uiManagerProvider);
    }

    @Override
    public ShowChooseFavoriteTeamModalIfNeededUseCase get() {
        // Each provider is resolved once per call, scope first and UI manager last, then all five
        // go straight to newInstance.
        return newInstance((CoroutineScope) this.scopeProvider.get(), (GetFavoriteTeamUseCase) this.getFavoriteTeamUseCaseProvider.get(), (RemoteConfigService) this.remoteConfigServiceProvider.get(), (SharedPreferences) this.preferencesProvider.get(), (UIManager) this.uiManagerProvider.get());
    }

    /**
     * Allows building the use case from already-resolved values, for example in a test that
     * supplies its own scope.
     */
    public static ShowChooseFavoriteTeamModalIfNeededUseCase newInstance(CoroutineScope coroutineScope, GetFavoriteTeamUseCase getFavoriteTeamUseCase, RemoteConfigService remoteConfigService, SharedPreferences sharedPreferences, UIManager uIManager) {
        return new ShowChooseFavoriteTeamModalIfNeededUseCase(coroutineScope, getFavoriteTeamUseCase, remoteConfigService, sharedPreferences, uIManager);
    }
}
