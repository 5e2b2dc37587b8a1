/*
 * Dagger factory for FavoriteTeamAppBarActionViewModel, which needs a ThemeRepository,
 * SharedPreferences and a PremiumManager. get() reads one value from each of the three provider
 * fields and passes them to newInstance, which calls the view model's constructor in the same
 * order.
 */
package com.belderex.ui.appbar;

import android.content.SharedPreferences;

import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.ThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamAppBarActionViewModel_Factory implements Factory<FavoriteTeamAppBarActionViewModel> {
  private Provider<ThemeRepository> themeRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  @Override
  public FavoriteTeamAppBarActionViewModel get() {
    return newInstance(themeRepositoryProvider.get(), sharedPreferencesProvider.get(), premiumManagerProvider.get());
  }

  /**
   * This static path builds the view model from values already in hand, with no provider lookups.
   */
  public static FavoriteTeamAppBarActionViewModel newInstance(ThemeRepository themeRepository,
      SharedPreferences sharedPreferences, PremiumManager premiumManager) {
    return new FavoriteTeamAppBarActionViewModel(themeRepository, sharedPreferences, premiumManager);
  }
}
