/*
 * Provides a Boolean that delegates to
 * DebugNotificationHistoryViewModel_HiltModules.KeyModule.provide(); get() only boxes the
 * primitive it returns.
 */
package com.belderex.notifications.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Holder idiom: INSTANCE is built on first access to this nested class, and the JVM runs that
     * initialisation once.
     */
    private static final class InstanceHolder {
        private static final DebugNotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugNotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return DebugNotificationHistoryViewModel_HiltModules.KeyModule.provide();
    }
}
