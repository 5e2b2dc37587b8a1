/*
 * Builds GroupVerticalNewsUseCase, which needs no dependencies, so get() simply forwards to
 * newInstance and no providers are stored.
 */
package com.cyreza.core.news.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupVerticalNewsUseCase_Factory implements Factory<GroupVerticalNewsUseCase> {
  @Override
  public GroupVerticalNewsUseCase get() {
    return newInstance();
  }

  public static GroupVerticalNewsUseCase newInstance() {
    return new GroupVerticalNewsUseCase();
  }

  /**
   * INSTANCE is created lazily, once, when this holder class is first touched; the JVM's
   * class-initialization lock guards that step.
   */
  private static final class InstanceHolder {
    private static final GroupVerticalNewsUseCase_Factory INSTANCE = new GroupVerticalNewsUseCase_Factory();
  }
}
