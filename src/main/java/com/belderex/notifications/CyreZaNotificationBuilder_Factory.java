/*
 * Holds three providers. On each get(), it takes one Context, one CoroutineScope and one
 * GroupNotificationsHandler from them and passes them through newInstance to the
 * CyreZaNotificationBuilder constructor.
 */
package com.belderex.notifications;

import android.content.Context;

import com.belderex.notifications.utils.GroupNotificationsHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds CyreZaNotificationBuilder from a Context, a CoroutineScope and a
 * GroupNotificationsHandler. Each get() returns a new builder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaNotificationBuilder_Factory implements Factory<CyreZaNotificationBuilder> {
    /**
     * The providers are stored but not called, so no dependency is resolved until get() runs.
     */
    private Provider<Context> contextProvider;
    private Provider<CoroutineScope> scopeProvider;
    private Provider<GroupNotificationsHandler> handlerProvider;

    public CyreZaNotificationBuilder_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<GroupNotificationsHandler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static alternative to the constructor; it keeps the providers as given and resolves nothing
     * yet.
     */
    public static CyreZaNotificationBuilder_Factory create(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<GroupNotificationsHandler> handlerProvider) {
        return new CyreZaNotificationBuilder_Factory(contextProvider, scopeProvider, handlerProvider);
    }

    @Override // javax.inject.Provider
    public CyreZaNotificationBuilder get() {
        // Calls the providers in argument order on every get(): context first, then scope, then
        // handler.
        return newInstance(contextProvider.get(), scopeProvider.get(), handlerProvider.get());
    }

    /**
     * Builds a builder directly from values the caller already holds, without going through the
     * providers.
     */
    public static CyreZaNotificationBuilder newInstance(Context context, CoroutineScope scope, GroupNotificationsHandler handler) {
        return new CyreZaNotificationBuilder(context, scope, handler);
    }
}
