/*
 * Registers NewsArticleWebViewViewModel with Hilt's view-model lookup through two modules.
 * BindsModule, installed in the ViewModelComponent, adds the view model to a map of ViewModel
 * bindings keyed by its class. KeyModule, installed in the SingletonComponent, puts the same class
 * key into a key set with the value true.
 */
package com.belderex.newsfeature;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import androidx.lifecycle.ViewModel;

@OriginatingElement(
    topLevelClass = NewsArticleWebViewViewModel.class
)
public final class NewsArticleWebViewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NewsArticleWebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsArticleWebViewViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewsArticleWebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks that the key is present in the key set.
      return true;
    }
  }
}
