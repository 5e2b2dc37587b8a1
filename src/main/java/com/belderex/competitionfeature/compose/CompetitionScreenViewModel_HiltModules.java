/*
 * Groups the injection modules tied to CompetitionScreenViewModel. One module is installed in the
 * view-model component and declares no bindings. The other is installed in the singleton component
 * and has a provide() that returns true.
 */
package com.belderex.competitionfeature.compose;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CompetitionScreenViewModel.class
)
public final class CompetitionScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and always returns true. The ProvideFactory in this package forwards to it.
     */
    public static boolean provide() {
      return true;
    }
  }
}
