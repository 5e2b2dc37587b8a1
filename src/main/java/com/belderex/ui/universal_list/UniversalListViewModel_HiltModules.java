/*
 * Holds the two Hilt modules tied to UniversalListViewModel: an empty binds module and a key
 * module whose provideEnabled always returns true.
 */
package com.belderex.ui.universal_list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class UniversalListViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
    public static boolean provideEnabled() {
      return true;
    }
  }
}
