/*
 * Supplies a Boolean through the Factory interface by delegating to
 * ChooseFavoriteTeamViewModel_HiltModules.KeyModule.provide. get wraps that primitive result, and
 * the static provide exposes it unwrapped.
 */
package com.cyreza.choosefavoriteteam.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseFavoriteTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Holder idiom: INSTANCE is created only when InstanceHolder is first accessed, and the JVM
     * runs that class initialization once, even across threads.
     */
    private static final class InstanceHolder {
        private static final ChooseFavoriteTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseFavoriteTeamViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE rather than allocating
        // a new object.
        return Boolean.valueOf(provide());
    }

    public static boolean provide() {
        return ChooseFavoriteTeamViewModel_HiltModules.KeyModule.provide();
    }
}
