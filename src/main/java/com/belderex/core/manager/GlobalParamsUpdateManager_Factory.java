/*
 * Supplies GlobalParamsUpdateManager objects. get() pulls a coroutine scope, environment profiles,
 * a PremiumManager, analytics and a Context from five providers. It then hands them to the static
 * newInstance(), which passes them in that order to the manager's constructor.
 */
package com.belderex.core.manager;

import android.content.Context;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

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
public final class GlobalParamsUpdateManager_Factory implements Factory<GlobalParamsUpdateManager> {
  private Provider<CoroutineScope> coroutineScopeProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  // Resolving this provider can pull in PremiumManager's own dependency chain, the largest in this
  // package.
  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<Context> contextProvider;

  @Override
  public GlobalParamsUpdateManager get() {
    // All five providers are called once per get(), left to right, before the manager is built.
    return newInstance(coroutineScopeProvider.get(), environmentProfilesRepositoryProvider.get(),
        premiumManagerProvider.get(), analyticsProvider.get(), contextProvider.get());
  }

  // The arguments go to the constructor by position, so this list and the get() call above must
  // keep the same order.
  public static GlobalParamsUpdateManager newInstance(CoroutineScope coroutineScope,
      EnvironmentProfilesRepository environmentProfilesRepository, PremiumManager premiumManager,
      CyreZaAnalytics analytics, Context context) {
    return new GlobalParamsUpdateManager(coroutineScope, environmentProfilesRepository, premiumManager,
        analytics, context);
  }
}
