/*
 * Supplies NotificationHistoryRepository instances from two providers: a notification history DAO
 * and a Kotlin CoroutineScope. get() fetches both and forwards them to newInstance, which calls
 * the repository constructor. Every call therefore produces a new repository object.
 */
package com.example.notificationfeature.notifications.history;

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
  private final Provider<NotificationHistoryDao> daoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public NotificationHistoryRepository_Factory(Provider<NotificationHistoryDao> daoProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.daoProvider = daoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NotificationHistoryRepository get() {
    // The DAO comes first and the scope second, matching the repository constructor. The scope
    // passed is whatever the CoroutineScope provider returns at this moment.
    return newInstance(daoProvider.get(), scopeProvider.get());
  }

  public static NotificationHistoryRepository newInstance(NotificationHistoryDao dao,
      CoroutineScope scope) {
    return new NotificationHistoryRepository(dao, scope);
  }
}
