/*
 * Provides a Boolean whose value comes from
 * InAppNotificationViewModel_HiltModules.KeyModule.provide(); get() boxes that primitive result.
 */
package com.belderex.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Lazy holder: the single INSTANCE is created only when this nested class is first accessed.
     */
    private static final class InstanceHolder {
        private static final InAppNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return InAppNotificationViewModel_HiltModules.KeyModule.provide();
    }
}
