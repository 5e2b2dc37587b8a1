/*
 * Creates GetInitialPushGroupSettingsUseCase objects, which need no dependencies, so get() just
 * delegates to newInstance.
 */
package com.belderex.core.pushsettings.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetInitialPushGroupSettingsUseCase_Factory implements Factory<GetInitialPushGroupSettingsUseCase> {
  @Override
  public GetInitialPushGroupSettingsUseCase get() {
    // Returns a new object on every call, because newInstance always allocates.
    return newInstance();
  }

  // Static, so the use case can be built without a factory instance.
  public static GetInitialPushGroupSettingsUseCase newInstance() {
    return new GetInitialPushGroupSettingsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetInitialPushGroupSettingsUseCase_Factory INSTANCE = new GetInitialPushGroupSettingsUseCase_Factory();
  }
}
