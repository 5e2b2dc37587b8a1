/*
 * Injects four fields of CyreZaApplication from providers. injectMembers asks each provider once,
 * in the order shared preferences, accessibility service, external device ID manager, worker
 * factory, and passes each value to a static setter that writes the field directly. The setters
 * are public and static, so a single field can be set without this injector. Calling injectMembers
 * again fetches new values and overwrites all four fields.
 */
package com.belderex;

import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;

import com.belderex.core.AccessibilityService;
import com.belderex.core.ExternalDeviceIdManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Field injection for CyreZaApplication. The target fields must not be private, because the
 * static setters assign them directly.
 */
@QualifierMetadata
@DaggerGenerated
public final class CyreZaApplication_MembersInjector implements MembersInjector<CyreZaApplication> {
  /**
   * Final, and read only in injectMembers, so no provider is invoked before injection time.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccessibilityService> accessibilityServiceProvider;

  private final Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public CyreZaApplication_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccessibilityService> accessibilityServiceProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accessibilityServiceProvider = accessibilityServiceProvider;
    this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Runs after the instance already exists, so code that reads these fields before injection sees
   * null. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(CyreZaApplication instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAccessibilityService(instance, accessibilityServiceProvider.get());
    injectExternalDeviceIdManager(instance, externalDeviceIdManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectSharedPreferences(CyreZaApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAccessibilityService(CyreZaApplication instance,
      AccessibilityService accessibilityService) {
    instance.accessibilityService = accessibilityService;
  }

  public static void injectExternalDeviceIdManager(CyreZaApplication instance,
      ExternalDeviceIdManager externalDeviceIdManager) {
    instance.externalDeviceIdManager = externalDeviceIdManager;
  }

  public static void injectWorkerFactory(CyreZaApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
