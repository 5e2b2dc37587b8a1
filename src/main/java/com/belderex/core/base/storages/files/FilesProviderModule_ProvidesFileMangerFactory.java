/*
 * Supplies a FileManager to the dependency graph. get resolves a Context from its provider and
 * hands it to the static method, which delegates to the FilesProviderModule singleton.
 */
package com.belderex.core.base.storages.files;

import android.content.Context;

import com.belderex.core.data.local.FileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilesProviderModule_ProvidesFileMangerFactory implements Factory<FileManager> {
  private Provider<Context> contextProvider;

  @Override
  public FileManager get() {
    return providesFileManger(contextProvider.get());
  }

  public static FileManager providesFileManger(Context context) {
    // A null result from the module method raises a NullPointerException through
    // checkNotNullFromProvides instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(FilesProviderModule.INSTANCE.providesFileManger(context));
  }
}
