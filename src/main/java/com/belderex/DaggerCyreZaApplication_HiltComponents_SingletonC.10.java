package com.belderex;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.fentalix.inapppurchase.ui.FentenoFrameViewModel_HiltModules;
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel_HiltModules;
import com.belderex.competitionfeature.view_models.RoundsViewModel_HiltModules;
import com.belderex.core.view_models.NotificationSettingsViewModel_HiltModules;
import com.belderex.debugmenu.AdsDebugViewModel_HiltModules;
import com.belderex.feature.home.ui.HomeScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.AdSettingsScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.ChooseLeagueScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.ChooseThemeLeagueScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.DebugAnalyticsSettingsViewModel_HiltModules;
import com.belderex.homefeature.settings.DebugNotificationGroupingViewModel_HiltModules;
import com.belderex.homefeature.settings.LegalScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.PrivacyPolicyViewModel_HiltModules;
import com.belderex.homefeature.settings.support.SupportDialogViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.CupMatchesViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.LeaguesViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.NotificationSoundsViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.PushGroupViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.SettingsViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel_HiltModules;
import com.belderex.matchdetails.view_models.MatchDetailsViewModel_HiltModules;
import com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel_HiltModules;
import com.belderex.nav.ChromeTabViewModel_HiltModules;
import com.belderex.nav.bottombannerad.BottomBannerAdViewModel_HiltModules;
import com.belderex.newsfeature.ui.NewsArticleWebViewViewModel_HiltModules;
import com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel_HiltModules;
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel_HiltModules;
import com.belderex.newsfeature.ui.view_models.NewsViewModel_HiltModules;
import com.belderex.notifications.InAppNotificationViewModel_HiltModules;
import com.belderex.notifications.history.DebugNotificationHistoryViewModel_HiltModules;
import com.belderex.onboarding.OnboardingViewModel_HiltModules;
import com.belderex.ui.AnalyticsDebugViewModel_HiltModules;
import com.belderex.ui.FrameRateCounterViewModel_HiltModules;
import com.belderex.ui.ScrollToTopViewModel_HiltModules;
import com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel_HiltModules;
import com.belderex.ui.appbar.CyreZaAppBarViewModel_HiltModules;
import com.belderex.ui.list_items.news.AISummaryDialogActivity;
import com.belderex.ui.main.NewsWidgetConfigurationActivity;
import com.belderex.ui.main.NewsWidgetConfigurationViewModel_HiltModules;
import com.belderex.ui.navigation.BottomSheetNavigatorViewModel_HiltModules;
import com.google.common.collect.ImmutableMap;
import com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel_HiltModules;
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel_HiltModules;
import com.cyreza.favoriteteam.ui.TeamViewModel_HiltModules;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Hilt component graph for the app. Each scope is a nested implementation that holds references to
 * every enclosing scope, so bindings resolve upward. The chains are singleton → activity-retained
 * → activity → fragment → view-with-fragment, activity → view, activity-retained → view model, and
 * singleton → service.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

  /**
   * Activity-scoped component. It keeps the singleton and activity-retained parents so that view
   * model and child builders can be created from it.
   */
  private static final class ActivityCImpl extends CyreZaApplication_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The map is returned raw to match the overridden signature, so the generic element types are
     * not checked here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map getViewModelKeys() {
      // The key set of this map is what Hilt's view model factory checks to decide whether a
      // requested view model class can be injected. A new injectable view model therefore needs
      // both a put here and a matching constant in LazyClassKeyProvider. The expected size of 43
      // equals the number of puts below. It is only a sizing hint to Guava's builder, so a wrong
      // number still works but should be kept in step. Entries are ordered alphabetically by
      // constant name; keep that order when adding one.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>builderWithExpectedSize(43).put(LazyClassKeyProvider.adSettingsScreenViewModelClassName, AdSettingsScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.adsDebugViewModelClassName, AdsDebugViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.analyticsDebugViewModelClassName, AnalyticsDebugViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.bottomBannerAdViewModelClassName, BottomBannerAdViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.bottomSheetNavigatorViewModelClassName, BottomSheetNavigatorViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chooseFavoriteTeamViewModelClassName, ChooseFavoriteTeamViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chooseLeagueScreenViewModelClassName, ChooseLeagueScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chooseThemeLeagueScreenViewModelClassName, ChooseThemeLeagueScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chromeTabViewModelClassName, ChromeTabViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.competitionScreenViewModelClassName, CompetitionScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.cupMatchesViewModelClassName, CupMatchesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugAnalyticsSettingsViewModelClassName, DebugAnalyticsSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugNotificationGroupingViewModelClassName, DebugNotificationGroupingViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugNotificationHistoryViewModelClassName, DebugNotificationHistoryViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugSettingsViewModelClassName, DebugSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.favoriteTeamAppBarActionViewModelClassName, FavoriteTeamAppBarActionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.frameRateCounterViewModelClassName, FrameRateCounterViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.homeScreenViewModelClassName, HomeScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.inAppNotificationViewModelClassName, InAppNotificationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.leaguesViewModelClassName, LeaguesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.legalScreenViewModelClassName, LegalScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.matchDetailsViewModelClassName, MatchDetailsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.matchWidgetConfirmationViewModelClassName, MatchWidgetConfirmationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsArticleWebViewViewModelClassName, NewsArticleWebViewViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsCategoryViewModelClassName, NewsCategoryViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsVideoViewModelClassName, NewsVideoViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsViewModelClassName, NewsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsWidgetConfigurationViewModelClassName, NewsWidgetConfigurationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.notificationSettingsViewModelClassName, NotificationSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.notificationSoundsViewModelClassName, NotificationSoundsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.onboardingViewModelClassName, OnboardingViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.privacyPolicyViewModelClassName, PrivacyPolicyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.fentenoFrameViewModelClassName, FentenoFrameViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.pushGroupViewModelClassName, PushGroupViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.roundsViewModelClassName, RoundsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.scrollToTopViewModelClassName, ScrollToTopViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.settingsViewModelClassName, SettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.supportDialogViewModelClassName, SupportDialogViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.teamViewModelClassName, TeamViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.themeSettingsViewModelClassName, ThemeSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.cyreZaActivityViewModelClassName, CyreZaActivityViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.cyreZaAppBarViewModelClassName, CyreZaAppBarViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.universalListViewModelClassName, UniversalListViewModel_HiltModules.KeyModule.provide()).a());
    }

    /**
     * Members injection for this activity goes through the separate members method, so the
     * override stays a one-line delegate.
     */
    @Override
    public void injectAISummaryDialogActivity(AISummaryDialogActivity activity) {
      injectAISummaryDialogActivityMembers(activity);
    }

    @Override
    public void injectNewsWidgetConfigurationActivity(NewsWidgetConfigurationActivity activity) {
      injectNewsWidgetConfigurationActivityMembers(activity);
    }

    /**
     * View models are parented on the activity-retained component, not on this activity component.
     * As a result they cannot receive activity-scoped bindings, and they survive activity
     * recreation. A fresh builder is returned on every call.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The activity itself is not stored. Only the parent components are kept.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    // Fully qualified view model class names used as lazy class map keys.
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Each string must equal the view model's fully qualified class name exactly, because
       * lookups compare against the class name. The annotation marks these strings as class names
       * so a shrinker that renames classes rewrites them in step.
       */
      static String adsDebugViewModelClassName = "com.belderex.debugmenu.AdsDebugViewModel";

      static String cyreZaAppBarViewModelClassName = "com.belderex.ui.appbar.CyreZaAppBarViewModel";

      static String universalListViewModelClassName = "com.cyreza.core.universallist.old_universal_list.UniversalListViewModel";

      static String notificationSettingsViewModelClassName = "com.belderex.core.view_models.NotificationSettingsViewModel";

      static String debugSettingsViewModelClassName = "com.belderex.homefeature.viewmodels.DebugSettingsViewModel";

      static String debugNotificationGroupingViewModelClassName = "com.belderex.homefeature.settings.DebugNotificationGroupingViewModel";

      static String leaguesViewModelClassName = "com.belderex.homefeature.viewmodels.LeaguesViewModel";

      static String newsViewModelClassName = "com.belderex.newsfeature.ui.view_models.NewsViewModel";

      static String competitionScreenViewModelClassName = "com.belderex.competitionfeature.view_models.CompetitionScreenViewModel";

      static String legalScreenViewModelClassName = "com.belderex.homefeature.settings.LegalScreenViewModel";

      static String privacyPolicyViewModelClassName = "com.belderex.homefeature.settings.PrivacyPolicyViewModel";

      static String matchWidgetConfirmationViewModelClassName = "com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel";

      static String chooseFavoriteTeamViewModelClassName = "com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel";

      static String chooseThemeLeagueScreenViewModelClassName = "com.belderex.homefeature.settings.ChooseThemeLeagueScreenViewModel";

      static String bottomSheetNavigatorViewModelClassName = "com.belderex.ui.navigation.BottomSheetNavigatorViewModel";

      static String newsVideoViewModelClassName = "com.belderex.newsfeature.ui.view_models.NewsVideoViewModel";

      static String pushGroupViewModelClassName = "com.belderex.homefeature.viewmodels.PushGroupViewModel";

      static String scrollToTopViewModelClassName = "com.belderex.ui.ScrollToTopViewModel";

      static String frameRateCounterViewModelClassName = "com.belderex.ui.FrameRateCounterViewModel";

      static String homeScreenViewModelClassName = "com.belderex.feature.home.ui.HomeScreenViewModel";

      static String teamViewModelClassName = "com.cyreza.favoriteteam.ui.TeamViewModel";

      static String settingsViewModelClassName = "com.belderex.homefeature.viewmodels.SettingsViewModel";

      static String cupMatchesViewModelClassName = "com.belderex.homefeature.viewmodels.CupMatchesViewModel";

      static String newsWidgetConfigurationViewModelClassName = "com.belderex.ui.main.NewsWidgetConfigurationViewModel";

      static String inAppNotificationViewModelClassName = "com.belderex.notifications.InAppNotificationViewModel";

      static String supportDialogViewModelClassName = "com.belderex.homefeature.settings.support.SupportDialogViewModel";

      static String chooseLeagueScreenViewModelClassName = "com.belderex.homefeature.settings.ChooseLeagueScreenViewModel";

      static String debugAnalyticsSettingsViewModelClassName = "com.belderex.homefeature.settings.DebugAnalyticsSettingsViewModel";

      static String notificationSoundsViewModelClassName = "com.belderex.homefeature.viewmodels.NotificationSoundsViewModel";

      static String matchDetailsViewModelClassName = "com.belderex.matchdetails.view_models.MatchDetailsViewModel";

      static String onboardingViewModelClassName = "com.belderex.onboarding.OnboardingViewModel";

      static String bottomBannerAdViewModelClassName = "com.belderex.nav.bottombannerad.BottomBannerAdViewModel";

      static String analyticsDebugViewModelClassName = "com.belderex.ui.AnalyticsDebugViewModel";

      static String favoriteTeamAppBarActionViewModelClassName = "com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel";

      static String adSettingsScreenViewModelClassName = "com.belderex.homefeature.settings.AdSettingsScreenViewModel";

      static String themeSettingsViewModelClassName = "com.belderex.homefeature.viewmodels.ThemeSettingsViewModel";

      static String chromeTabViewModelClassName = "com.belderex.nav.ChromeTabViewModel";

      static String debugNotificationHistoryViewModelClassName = "com.belderex.notifications.history.DebugNotificationHistoryViewModel";

      static String newsCategoryViewModelClassName = "com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel";

      /**
       * This package is spelled without the second underscore, which matches its import above. A
       * string that differs from the real class name would silently drop that view model from the
       * key map.
       */
      static String fentenoFrameViewModelClassName = "com.fentalix.inapppurchase.ui.FentenoFrameViewModel";

      static String newsArticleWebViewViewModelClassName = "com.belderex.newsfeature.ui.NewsArticleWebViewViewModel";

      static String cyreZaActivityViewModelClassName = "com.belderex.CyreZaActivityViewModel";

      static String roundsViewModelClassName = "com.belderex.competitionfeature.view_models.RoundsViewModel";
    }
  }

  /**
   * Component for views attached to a fragment. It carries the fragment component, so such views
   * can see fragment-level bindings in addition to the activity's.
   */
  private static final class ViewWithFragmentCImpl extends CyreZaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment-scoped component. It is always created under an activity component and an
   * activity-retained component.
   */
  private static final class FragmentCImpl extends CyreZaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is not stored. Only the parent chain is kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The child builder receives this fragment component as its parent. A new builder is returned
     * on each call.
     */
    @Override
    public ViewWithFragmentComponentBuilder getViewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views that are not inside a fragment. It has no fragment parent, so
   * fragment-scoped bindings are unreachable from it.
   */
  private static final class ViewCImpl extends CyreZaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds the per-view-model component. Both the SavedStateHandle and the ViewModelLifecycle must
   * be supplied before build. The setters may be called in either order, and a later call replaces
   * the earlier value.
   */
  private static final class ViewModelCBuilder implements CyreZaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this so the setters can be chained.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.b(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.b(viewModelLifecycle);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException if that input was never set. A
     * builder used without both setters therefore fails here rather than producing a half-built
     * component.
     */
    @Override
    public CyreZaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the activity-retained component. A SavedStateHandleHolder is its only required input.
   */
  private static final class ActivityRetainedCBuilder implements CyreZaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.b(savedStateHandleHolder);
      return this;
    }

    /**
     * Fails with IllegalStateException if savedStateHandleHolder was never set.
     */
    @Override
    public CyreZaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds the activity component beneath an existing activity-retained component. The activity
   * instance is required.
   */
  private static final class ActivityCBuilder implements CyreZaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.b(activityParam);
      return this;
    }

    /**
     * Fails with IllegalStateException if no activity was set.
     */
    @Override
    public CyreZaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component beneath a specific activity component. The fragment instance is
   * required.
   */
  private static final class FragmentCBuilder implements CyreZaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.b(fragmentParam);
      return this;
    }

    /**
     * Fails with IllegalStateException if no fragment was set.
     */
    @Override
    public CyreZaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment. All four parents are fixed at construction
   * and only the view is supplied afterwards.
   */
  private static final class ViewWithFragmentCBuilder implements CyreZaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      this.view = Preconditions.b(viewParam);
      return this;
    }

    /**
     * Fails with IllegalStateException if no view was set.
     */
    @Override
    public CyreZaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly under an activity, with no fragment in the chain.
   */
  private static final class ViewCBuilder implements CyreZaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View viewParam) {
      this.view = Preconditions.b(viewParam);
      return this;
    }

    /**
     * Fails with IllegalStateException if no view was set.
     */
    @Override
    public CyreZaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Service components hang directly off the singleton component. A service has no activity or
   * retained parent, so only singleton bindings are reachable from it.
   */
  private static final class ServiceCBuilder implements CyreZaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.b(serviceParam);
      return this;
    }

    /**
     * Fails with IllegalStateException if no service was set.
     */
    @Override
    public CyreZaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }
}
