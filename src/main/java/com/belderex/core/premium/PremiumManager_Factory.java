/*
 * Supplies PremiumManager objects. get() resolves each stored provider and passes the values to
 * the static newInstance(), which forwards them by position to the PremiumManager constructor.
 * Several dependencies are themselves built by factories in this package: FentenoManager,
 * GPBilling, RemoteConfigHelper and UIManager.
 */
package com.belderex.core.premium;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds PremiumManager from nine dependencies: preferences, the Fenteno manager, GPBilling, a
 * coroutine scope, notifications, environment profiles, remote config, Context and UIManager. Each
 * get() returns a new manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class PremiumManager_Factory implements Factory<PremiumManager> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  // Resolving this can run FentenoManager_Factory.get() and its whole chain of providers.
  private Provider<FentenoManager> fentenoManagerProvider;

  // GPBilling itself needs a Context and a coroutine scope.
  private Provider<GPBilling> billingProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  // Takes the helper rather than the raw service; the helper is built from the remote config
  // service, environment profiles and a coroutine scope.
  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<Context> contextProvider;

  // UIManager depends only on a coroutine scope.
  private Provider<UIManager> uiManagerProvider;

  @Override
  public PremiumManager get() {
    // All nine providers are resolved before construction, left to right. Resolving
    // fentenoManagerProvider may itself build a FentenoManager, which needs eleven more
    // dependencies.
    return newInstance(sharedPreferencesProvider.get(), fentenoManagerProvider.get(), billingProvider.get(),
        coroutineScopeProvider.get(), notificationServiceProvider.get(),
        environmentProfilesRepositoryProvider.get(), remoteConfigHelperProvider.get(), contextProvider.get(),
        uiManagerProvider.get());
  }

  public static PremiumManager newInstance(SharedPreferences sharedPreferences,
      FentenoManager fentenoManager, GPBilling billing, CoroutineScope coroutineScope,
      NotificationService notificationService, EnvironmentProfilesRepository environmentProfilesRepository,
      RemoteConfigHelper remoteConfigHelper, Context context, UIManager uiManager) {
    // Positional call; the argument list must stay in step with the PremiumManager constructor and
    // with the order used in get().
    return new PremiumManager(sharedPreferences, fentenoManager, billing, coroutineScope,
        notificationService, environmentProfilesRepository, remoteConfigHelper, context, uiManager);
  }
}
