/*
 * Supplies the debug notification history view model from four providers: the history repository,
 * the notification navigator, the Android ClipboardManager and the search helper. Each get()
 * resolves all four and builds a new view model through newInstance.
 */
package com.belderex.notifications.history;

import android.content.ClipboardManager;

import com.belderex.notifications.NotificationNavigator;
import com.belderex.notifications.history.search.SearchNotificationHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationHistoryViewModel_Factory implements Factory<DebugNotificationHistoryViewModel> {
    private Provider<NotificationHistoryRepository> repositoryProvider;
    private Provider<NotificationNavigator> navigatorProvider;
    private Provider<ClipboardManager> clipboardManagerProvider;
    private Provider<SearchNotificationHistory> historyProvider;

    /**
     * Stores the providers without resolving them, so the navigator and repository are obtained
     * only when get() runs.
     */
    public DebugNotificationHistoryViewModel_Factory(Provider<NotificationHistoryRepository> repositoryProvider, Provider<NotificationNavigator> navigatorProvider, Provider<ClipboardManager> clipboardManagerProvider, Provider<SearchNotificationHistory> historyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.clipboardManagerProvider = clipboardManagerProvider;
        this.historyProvider = historyProvider;
    }

    @Override // javax.inject.Provider
    public DebugNotificationHistoryViewModel get() {
        // Providers are resolved in constructor argument order: repository, navigator, clipboard,
        // then search.
        return newInstance(repositoryProvider.get(), navigatorProvider.get(), clipboardManagerProvider.get(), historyProvider.get());
    }

    /**
     * Static construction path that takes resolved values instead of providers.
     */
    public static DebugNotificationHistoryViewModel newInstance(NotificationHistoryRepository repository, NotificationNavigator navigator, ClipboardManager clipboardManager, SearchNotificationHistory history) {
        return new DebugNotificationHistoryViewModel(repository, navigator, clipboardManager, history);
    }
}
