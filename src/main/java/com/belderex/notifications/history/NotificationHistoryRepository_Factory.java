/*
 * Creates NotificationHistoryRepository objects from a history DAO provider and a coroutine scope
 * provider. get() resolves both and calls the repository constructor through newInstance.
 */
package com.belderex.notifications.history;

import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationHistoryRepository_Factory implements Factory<NotificationHistoryRepository> {
    private Provider<NotificationHistoryDao> daoProvider;
    private Provider<CoroutineScope> scopeProvider;

    public NotificationHistoryRepository_Factory(Provider<NotificationHistoryDao> daoProvider, Provider<CoroutineScope> scopeProvider) {
        this.daoProvider = daoProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Same as the constructor: the providers are kept as given and not called yet.
     */
    public static NotificationHistoryRepository_Factory create(Provider<NotificationHistoryDao> daoProvider, Provider<CoroutineScope> scopeProvider) {
        return new NotificationHistoryRepository_Factory(daoProvider, scopeProvider);
    }

    @Override // javax.inject.Provider
    public NotificationHistoryRepository get() {
        // The DAO is resolved before the scope, and each call returns a new repository.
        return newInstance(daoProvider.get(), scopeProvider.get());
    }

    /**
     * Builds the repository from values already in hand, bypassing the providers.
     */
    public static NotificationHistoryRepository newInstance(NotificationHistoryDao dao, CoroutineScope scope) {
        return new NotificationHistoryRepository(dao, scope);
    }
}
