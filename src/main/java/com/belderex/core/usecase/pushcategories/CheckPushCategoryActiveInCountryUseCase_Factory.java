/*
 * Supplies CheckPushCategoryActiveInCountryUseCase, which takes no dependencies. The factory
 * therefore has no fields, and get() returns a fresh object from newInstance.
 */
package com.belderex.core.usecase.pushcategories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckPushCategoryActiveInCountryUseCase_Factory implements Factory<CheckPushCategoryActiveInCountryUseCase> {
  @Override
  public CheckPushCategoryActiveInCountryUseCase get() {
    return newInstance();
  }

  public static CheckPushCategoryActiveInCountryUseCase newInstance() {
    return new CheckPushCategoryActiveInCountryUseCase();
  }

  /**
   * Holder class whose INSTANCE field is initialized only when the class is first accessed. The
   * JVM performs that class initialization once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final CheckPushCategoryActiveInCountryUseCase_Factory INSTANCE = new CheckPushCategoryActiveInCountryUseCase_Factory();
  }
}
