package com.belderex;

import androidx.lifecycle.SavedStateHandle;
import com.belderex.core.NotificationService;
import com.belderex.core.pushsettings.domain.usecase.EnablePushBitsForTeamInPushGroups;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.data.news.RemoteNewsWidgetRepository;
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase;
import com.google.common.collect.ImmutableMap;
import com.cyreza.core.match.domain.usecase.FetchMatchDetailsUseCase;
import com.cyreza.core.news.domain.usecase.FilterNewsUseCase;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

  /**
   * One instance is created per view model. It keeps references to its singleton and
   * activity-retained parents so bindings from those scopes can be reached.
   */
  private static final class ViewModelCImpl extends CyreZaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This self-reference is handed to SwitchingProvider instances so they can call back into this
     * component's factory methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are not final because they are assigned in the initialization methods,
     * not directly in the constructor.
     */
    private Provider adSettingsScreenViewModelProvider;

    private Provider adsDebugViewModelProvider;

    private Provider analyticsDebugViewModelProvider;

    private Provider bottomBannerAdViewModelProvider;

    private Provider bottomSheetNavigatorViewModelProvider;

    private Provider chooseFavoriteTeamViewModelProvider;

    private Provider chooseLeagueScreenViewModelProvider;

    private Provider chooseThemeLeagueScreenViewModelProvider;

    private Provider chromeTabViewModelProvider;

    private Provider competitionScreenViewModelProvider;

    private Provider cupMatchesViewModelProvider;

    private Provider debugAnalyticsSettingsViewModelProvider;

    private Provider debugNotificationGroupingViewModelProvider;

    private Provider debugNotificationHistoryViewModelProvider;

    private Provider debugSettingsViewModelProvider;

    private Provider favoriteTeamAppBarActionViewModelProvider;

    private Provider frameRateCounterViewModelProvider;

    private Provider homeScreenViewModelProvider;

    private Provider inAppNotificationViewModelProvider;

    private Provider leaguesViewModelProvider;

    private Provider legalScreenViewModelProvider;

    private Provider matchDetailsViewModelProvider;

    private Provider matchWidgetConfirmationViewModelProvider;

    private Provider newsArticleWebViewViewModelProvider;

    private Provider newsCategoryViewModelProvider;

    private Provider newsVideoViewModelProvider;

    private Provider newsViewModelProvider;

    private Provider newsWidgetConfigurationViewModelProvider;

    private Provider notificationSettingsViewModelProvider;

    private Provider notificationSoundsViewModelProvider;

    private Provider onboardingViewModelProvider;

    private Provider privacyPolicyViewModelProvider;

    private Provider fentenoFrameViewModelProvider;

    private Provider pushGroupViewModelProvider;

    private Provider roundsViewModelProvider;

    private Provider scrollToTopViewModelProvider;

    private Provider settingsViewModelProvider;

    private Provider supportDialogViewModelProvider;

    private Provider teamViewModelProvider;

    private Provider themeSettingsViewModelProvider;

    private Provider cyreZaActivityViewModelProvider;

    private Provider cyreZaAppBarViewModelProvider;

    private Provider universalListViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Both initialization steps must finish before getHiltViewModelMap is called. The map reads
      // the provider fields at call time, and Guava's ImmutableMap throws a NullPointerException
      // on a null value.
      initializeProviders(savedStateHandleParam, viewModelLifecycleParam);
      initializeRemainingProviders(savedStateHandleParam, viewModelLifecycleParam);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Each call builds a new map. The size hint of 43 matches the number of put calls; a
      // mismatch only affects presizing, not correctness. Keys are String class names. A repeated
      // key makes build() throw, so each view model may appear just once.
      return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(43)
          .put(LazyClassKeyProvider.adSettingsScreenViewModelClass, adSettingsScreenViewModelProvider)
          .put(LazyClassKeyProvider.adsDebugViewModelClass, adsDebugViewModelProvider)
          .put(LazyClassKeyProvider.analyticsDebugViewModelClass, analyticsDebugViewModelProvider)
          .put(LazyClassKeyProvider.bottomBannerAdViewModelClass, bottomBannerAdViewModelProvider)
          .put(LazyClassKeyProvider.bottomSheetNavigatorViewModelClass, bottomSheetNavigatorViewModelProvider)
          .put(LazyClassKeyProvider.chooseFavoriteTeamViewModelClass, chooseFavoriteTeamViewModelProvider)
          .put(LazyClassKeyProvider.chooseLeagueScreenViewModelClass, chooseLeagueScreenViewModelProvider)
          .put(LazyClassKeyProvider.chooseThemeLeagueScreenViewModelClass, chooseThemeLeagueScreenViewModelProvider)
          .put(LazyClassKeyProvider.chromeTabViewModelClass, chromeTabViewModelProvider)
          .put(LazyClassKeyProvider.competitionScreenViewModelClass, competitionScreenViewModelProvider)
          .put(LazyClassKeyProvider.cupMatchesViewModelClass, cupMatchesViewModelProvider)
          .put(LazyClassKeyProvider.debugAnalyticsSettingsViewModelClass, debugAnalyticsSettingsViewModelProvider)
          .put(LazyClassKeyProvider.debugNotificationGroupingViewModelClass, debugNotificationGroupingViewModelProvider)
          .put(LazyClassKeyProvider.debugNotificationHistoryViewModelClass, debugNotificationHistoryViewModelProvider)
          .put(LazyClassKeyProvider.debugSettingsViewModelClass, debugSettingsViewModelProvider)
          .put(LazyClassKeyProvider.favoriteTeamAppBarActionViewModelClass, favoriteTeamAppBarActionViewModelProvider)
          .put(LazyClassKeyProvider.frameRateCounterViewModelClass, frameRateCounterViewModelProvider)
          .put(LazyClassKeyProvider.homeScreenViewModelClass, homeScreenViewModelProvider)
          .put(LazyClassKeyProvider.inAppNotificationViewModelClass, inAppNotificationViewModelProvider)
          .put(LazyClassKeyProvider.leaguesViewModelClass, leaguesViewModelProvider)
          .put(LazyClassKeyProvider.legalScreenViewModelClass, legalScreenViewModelProvider)
          .put(LazyClassKeyProvider.matchDetailsViewModelClass, matchDetailsViewModelProvider)
          .put(LazyClassKeyProvider.matchWidgetConfirmationViewModelClass, matchWidgetConfirmationViewModelProvider)
          .put(LazyClassKeyProvider.newsArticleWebViewViewModelClass, newsArticleWebViewViewModelProvider)
          .put(LazyClassKeyProvider.newsCategoryViewModelClass, newsCategoryViewModelProvider)
          .put(LazyClassKeyProvider.newsVideoViewModelClass, newsVideoViewModelProvider)
          .put(LazyClassKeyProvider.newsViewModelClass, newsViewModelProvider)
          .put(LazyClassKeyProvider.newsWidgetConfigurationViewModelClass, newsWidgetConfigurationViewModelProvider)
          .put(LazyClassKeyProvider.notificationSettingsViewModelClass, notificationSettingsViewModelProvider)
          .put(LazyClassKeyProvider.notificationSoundsViewModelClass, notificationSoundsViewModelProvider)
          .put(LazyClassKeyProvider.onboardingViewModelClass, onboardingViewModelProvider)
          .put(LazyClassKeyProvider.privacyPolicyViewModelClass, privacyPolicyViewModelProvider)
          .put(LazyClassKeyProvider.fentenoFrameViewModelClass, fentenoFrameViewModelProvider)
          .put(LazyClassKeyProvider.pushGroupViewModelClass, pushGroupViewModelProvider)
          .put(LazyClassKeyProvider.roundsViewModelClass, roundsViewModelProvider)
          .put(LazyClassKeyProvider.scrollToTopViewModelClass, scrollToTopViewModelProvider)
          .put(LazyClassKeyProvider.settingsViewModelClass, settingsViewModelProvider)
          .put(LazyClassKeyProvider.supportDialogViewModelClass, supportDialogViewModelProvider)
          .put(LazyClassKeyProvider.teamViewModelClass, teamViewModelProvider)
          .put(LazyClassKeyProvider.themeSettingsViewModelClass, themeSettingsViewModelProvider)
          .put(LazyClassKeyProvider.cyreZaActivityViewModelClass, cyreZaActivityViewModelProvider)
          .put(LazyClassKeyProvider.cyreZaAppBarViewModelClass, cyreZaAppBarViewModelProvider)
          .put(LazyClassKeyProvider.universalListViewModelClass, universalListViewModelProvider)
          .build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // No view model in this component is registered for assisted creation, so this map is empty.
      return ImmutableMap.of();
    }

    private EnablePushBitsForTeamInPushGroups enablePushBitsForTeam() {
      // A new use case is built on each call. The singleton providers are read through get() and
      // cast, because Provider is used here without a type argument.
      return new EnablePushBitsForTeamInPushGroups(DaggerCyreZaApplication_HiltComponents_SingletonC.SingletonCImpl.getSettingsForPushGroupUseCase(singletonCImpl), (UserPushSettingsRepository) DaggerCyreZaApplication_HiltComponents_SingletonC.SingletonCImpl.getUserPushSettingsRepositoryProvider(singletonCImpl).get(), (NotificationService) DaggerCyreZaApplication_HiltComponents_SingletonC.SingletonCImpl.getNotificationServiceProvider(singletonCImpl).get(), (CoroutineScope) DaggerCyreZaApplication_HiltComponents_SingletonC.SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), (EnvironmentProfilesRepository) DaggerCyreZaApplication_HiltComponents_SingletonC.SingletonCImpl.getEnvironmentProfilesRepositoryProvider(singletonCImpl).get());
    }

    private FetchMatchDetailsUseCase fetchMatchDetails() {
      // Creates a new repository and use case on each call, so view models do not share them.
      return new FetchMatchDetailsUseCase(createMatchDetailsRepository());
    }

    private FetchNewsCategoriesUseCase fetchNewsCategories() {
      // The singleton provider type is raw, so the cast fixes the repository type the constructor
      // expects.
      return new FetchNewsCategoriesUseCase((RemoteNewsWidgetRepository) DaggerCyreZaApplication_HiltComponents_SingletonC.SingletonCImpl.getRemoteNewsWidgetRepositoryProvider(singletonCImpl).get());
    }

    private FilterNewsUseCase filterNews() {
      // Creates a new removed-breaking-news use case on each call.
      return new FilterNewsUseCase(createGetRemovedBreakingNewsUseCase());
    }

    /**
     * One provider class serves many bindings. The id tells instances apart, and the three
     * component references let it reach bindings at singleton, retained-activity and view-model
     * scope.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
