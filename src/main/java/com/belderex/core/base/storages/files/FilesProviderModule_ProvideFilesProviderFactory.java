/*
 * Supplies a FilesProvider to the dependency graph. get pulls a Context from the stored provider
 * and passes it to the static method, which asks the FilesProviderModule singleton to build the
 * object.
 */
package com.belderex.core.base.storages.files;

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
public final class FilesProviderModule_ProvideFilesProviderFactory implements Factory<FilesProvider> {
  private Provider<Context> contextProvider;

  @Override
  public FilesProvider get() {
    return provideFilesProvider(contextProvider.get());
  }

  public static FilesProvider provideFilesProvider(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing FilesProvider fails here rather than at whoever injects it.
    return Preconditions.checkNotNullFromProvides(FilesProviderModule.INSTANCE.provideFilesProvider(context));
  }
}
