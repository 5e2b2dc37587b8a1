/*
 * Builds a SetOddsVisibilityUseCase for dependency injection. It holds one SharedPreferences
 * provider, resolves it on each get, and hands the result to newInstance, so every get returns a
 * new use case around whatever preferences object the provider supplies.
 */
package com.cyreza.ads.domain.usecase.odds;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetOddsVisibilityUseCase_Factory implements Factory<SetOddsVisibilityUseCase> {
    /**
     * The preferences are not fetched when the factory is built; lookup waits until get runs.
     */
    private Provider<SharedPreferences> preferencesProvider;

    public SetOddsVisibilityUseCase_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SetOddsVisibilityUseCase_Factory create(Provider<SharedPreferences> preferencesProvider) {
        return new SetOddsVisibilityUseCase_Factory(preferencesProvider);
    }

    @Override
    public SetOddsVisibilityUseCase get() {
        // The provider is queried on every call, so whether callers share one SharedPreferences
        // depends on the provider passed in, not on this factory.
        return newInstance((SharedPreferences) this.preferencesProvider.get());
    }

    /**
     * Lets code that already holds a SharedPreferences build the use case with no Provider
     * involved.
     */
    public static SetOddsVisibilityUseCase newInstance(SharedPreferences sharedPreferences) {
        return new SetOddsVisibilityUseCase(sharedPreferences);
    }
}
