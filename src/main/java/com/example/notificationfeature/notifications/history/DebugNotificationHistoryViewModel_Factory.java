/*
 * Builds DebugNotificationHistoryViewModel instances from providers of the history repository, a
 * notification navigator, the Android ClipboardManager and a history search helper. get() resolves
 * every provider on each call and passes the results to newInstance. A new view model object comes
 * back every time, while the dependencies' lifetimes stay with their providers.
 */
package com.example.notificationfeature.notifications.history;

import android.content.ClipboardManager;

import com.example.notificationfeature.notifications.NotificationNavigator;
import com.example.notificationfeature.notifications.history.search.SearchNotificationHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationHistoryViewModel_Factory implements Factory<DebugNotificationHistoryViewModel> {
  private final Provider<NotificationHistoryRepository> repositoryProvider;

  private final Provider<NotificationNavigator> navigatorProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<SearchNotificationHistory> searchHistoryProvider;

  public DebugNotificationHistoryViewModel_Factory(
      Provider<NotificationHistoryRepository> repositoryProvider,
      Provider<NotificationNavigator> navigatorProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<SearchNotificationHistory> searchHistoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.searchHistoryProvider = searchHistoryProvider;
  }

  @Override
  public DebugNotificationHistoryViewModel get() {
    // Each provider's get() runs here, when the view model is created, not when the factory is
    // built. The argument order mirrors the constructor.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), clipboardManagerProvider.get(), searchHistoryProvider.get());
  }

  /**
   * Lets callers create the view model directly from four ready dependencies without going through
   * providers.
   */
  public static DebugNotificationHistoryViewModel newInstance(
      NotificationHistoryRepository repository, NotificationNavigator navigator,
      ClipboardManager clipboardManager, SearchNotificationHistory searchHistory) {
    return new DebugNotificationHistoryViewModel(repository, navigator, clipboardManager, searchHistory);
  }
}
