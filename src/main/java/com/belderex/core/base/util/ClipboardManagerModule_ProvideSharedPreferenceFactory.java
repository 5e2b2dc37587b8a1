/*
 * Supplies an android ClipboardManager to the dependency graph. get resolves a Context and passes
 * it to the static method, which obtains the manager from the ClipboardManagerModule method named
 * provideSharedPreference.
 */
package com.belderex.core.base.util;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClipboardManagerModule_ProvideSharedPreferenceFactory implements Factory<ClipboardManager> {
  private Provider<Context> contextProvider;

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(contextProvider.get());
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    // The bound type is ClipboardManager even though the module method is named
    // provideSharedPreference; a null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ClipboardManagerModule.INSTANCE.provideSharedPreference(context));
  }
}
