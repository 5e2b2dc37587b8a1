/*
 * Fills the injected fields of a CyreZaActivity from twenty-four Providers held since
 * construction. create builds the injector and injectMembers asks each Provider for a value, in
 * field order, handing each one to a static setter that writes one field of the activity. The
 * setters can also be called on their own, each touching only its own field. Because the setters
 * assign the activity's fields directly, those fields must be visible from this package.
 */
package com.belderex;

import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.AppStateManager;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RatePopUpService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.StartUpService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.premium.GPBilling;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.belderex.notifications.NotificationNavigator;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;
import com.cyreza.ads.domain.usecase.InitializeAdsUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnDestroyUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnResumeUseCase;
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CyreZaActivity_MembersInjector implements MembersInjector<CyreZaActivity> {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until injectMembers
   * calls get(). Under Dagger a scoped binding's Provider returns the same instance each time,
   * while an unscoped one may return a new one on every get().
   */
  private final Provider<StartUpService> startUpServiceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<FentenoManager> fentenoManagerProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<SourcePointConsentManager> consentManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<RatePopUpService> ratePopUpServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<AccessibilityService> accessibilityServiceProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  private final Provider<ChromeSessionProvider> chromeSessionProviderProvider;

  private final Provider<NativePIPHandler> nativePIPHandlerProvider;

  private final Provider<NotificationNavigator> notificationNavigatorProvider;

  private final Provider<GPBilling> gpBillingProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UIManager> uiManagerProvider;

  /**
   * The six ad use-case Providers, from here to the end, are resolved last in injectMembers, after
   * every service and manager field is already set.
   */
  private final Provider<InitializeAdsUseCase> initializeAdsUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  private final Provider<TriggerAdsOnResumeUseCase> triggerAdsOnResumeUseCaseProvider;

  private final Provider<TriggerAdsOnPauseUseCase> triggerAdsOnPauseUseCaseProvider;

  private final Provider<TriggerAdsOnDestroyUseCase> triggerAdsOnDestroyUseCaseProvider;

  private final Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

  /**
   * Stores the Providers in parameter order with no null checks. A null Provider is accepted here
   * and only fails later, with a NullPointerException, when injectMembers calls get() on it.
   */
  public CyreZaActivity_MembersInjector(Provider<StartUpService> startUpServiceProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<FentenoManager> fentenoManagerProvider, Provider<CyreZaAnalytics> analyticsProvider, Provider<SourcePointConsentManager> consentManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<RatePopUpService> ratePopUpServiceProvider, Provider<NotificationService> notificationServiceProvider, Provider<AccessibilityService> accessibilityServiceProvider, Provider<AdjustService> adjustServiceProvider, Provider<ChromeSessionProvider> chromeSessionProviderProvider, Provider<NativePIPHandler> nativePIPHandlerProvider, Provider<NotificationNavigator> notificationNavigatorProvider, Provider<GPBilling> gpBillingProvider, Provider<PremiumManager> premiumManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<UIManager> uiManagerProvider, Provider<InitializeAdsUseCase> initializeAdsUseCaseProvider, Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider, Provider<TriggerAdsOnResumeUseCase> triggerAdsOnResumeUseCaseProvider, Provider<TriggerAdsOnPauseUseCase> triggerAdsOnPauseUseCaseProvider, Provider<TriggerAdsOnDestroyUseCase> triggerAdsOnDestroyUseCaseProvider, Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider) {
    this.startUpServiceProvider = startUpServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.fentenoManagerProvider = fentenoManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.ratePopUpServiceProvider = ratePopUpServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.accessibilityServiceProvider = accessibilityServiceProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.chromeSessionProviderProvider = chromeSessionProviderProvider;
    this.nativePIPHandlerProvider = nativePIPHandlerProvider;
    this.notificationNavigatorProvider = notificationNavigatorProvider;
    this.gpBillingProvider = gpBillingProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.initializeAdsUseCaseProvider = initializeAdsUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
    this.triggerAdsOnResumeUseCaseProvider = triggerAdsOnResumeUseCaseProvider;
    this.triggerAdsOnPauseUseCaseProvider = triggerAdsOnPauseUseCaseProvider;
    this.triggerAdsOnDestroyUseCaseProvider = triggerAdsOnDestroyUseCaseProvider;
    this.getAdsStateUseCaseProvider = getAdsStateUseCaseProvider;
  }

  /**
   * Static factory that only forwards to the constructor. Every parameter has a distinct Provider
   * type, so a reordered call fails to compile instead of crossing two fields.
   */
  public static MembersInjector<CyreZaActivity> create(Provider<StartUpService> startUpServiceProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<FentenoManager> fentenoManagerProvider, Provider<CyreZaAnalytics> analyticsProvider, Provider<SourcePointConsentManager> consentManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<RatePopUpService> ratePopUpServiceProvider, Provider<NotificationService> notificationServiceProvider, Provider<AccessibilityService> accessibilityServiceProvider, Provider<AdjustService> adjustServiceProvider, Provider<ChromeSessionProvider> chromeSessionProviderProvider, Provider<NativePIPHandler> nativePIPHandlerProvider, Provider<NotificationNavigator> notificationNavigatorProvider, Provider<GPBilling> gpBillingProvider, Provider<PremiumManager> premiumManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<UIManager> uiManagerProvider, Provider<InitializeAdsUseCase> initializeAdsUseCaseProvider, Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider, Provider<TriggerAdsOnResumeUseCase> triggerAdsOnResumeUseCaseProvider, Provider<TriggerAdsOnPauseUseCase> triggerAdsOnPauseUseCaseProvider, Provider<TriggerAdsOnDestroyUseCase> triggerAdsOnDestroyUseCaseProvider, Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider) {
    return new CyreZaActivity_MembersInjector(startUpServiceProvider, configRepositoryProvider, remoteConfigServiceProvider, fentenoManagerProvider, analyticsProvider, consentManagerProvider, permissionManagerProvider, ratePopUpServiceProvider, notificationServiceProvider, accessibilityServiceProvider, adjustServiceProvider, chromeSessionProviderProvider, nativePIPHandlerProvider, notificationNavigatorProvider, gpBillingProvider, premiumManagerProvider, appStateManagerProvider, uiManagerProvider, initializeAdsUseCaseProvider, showInterstitialAdUseCaseProvider, triggerAdsOnResumeUseCaseProvider, triggerAdsOnPauseUseCaseProvider, triggerAdsOnDestroyUseCaseProvider, getAdsStateUseCaseProvider);
  }

  /**
   * Calls get() once on every Provider per call, assigning each result before asking the next. If
   * a get() throws, the fields set before it keep their new values and the later fields keep their
   * old ones. Calling it a second time asks every Provider again and overwrites all twenty-four
   * fields.
   */
  @Override
  public void injectMembers(CyreZaActivity instance) {
    // startUpService is requested first. If resolving a Provider has side effects, the order of
    // the lines below is the order in which those effects happen.
    injectStartUpService(instance, startUpServiceProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectRemoteConfigService(instance, remoteConfigServiceProvider.get());
    injectFentenoManager(instance, fentenoManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectRatePopUpService(instance, ratePopUpServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectAccessibilityService(instance, accessibilityServiceProvider.get());
    injectAdjustService(instance, adjustServiceProvider.get());
    injectChromeSessionProvider(instance, chromeSessionProviderProvider.get());
    injectNativePIPHandler(instance, nativePIPHandlerProvider.get());
    injectNotificationNavigator(instance, notificationNavigatorProvider.get());
    injectGpBilling(instance, gpBillingProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectUiManager(instance, uiManagerProvider.get());
    // The ad use cases are requested only after uiManager, so any failure in resolving them leaves
    // all service and manager fields already filled.
    injectInitializeAdsUseCase(instance, initializeAdsUseCaseProvider.get());
    injectShowInterstitialAdUseCase(instance, showInterstitialAdUseCaseProvider.get());
    injectTriggerAdsOnResumeUseCase(instance, triggerAdsOnResumeUseCaseProvider.get());
    injectTriggerAdsOnPauseUseCase(instance, triggerAdsOnPauseUseCaseProvider.get());
    injectTriggerAdsOnDestroyUseCase(instance, triggerAdsOnDestroyUseCaseProvider.get());
    injectGetAdsStateUseCase(instance, getAdsStateUseCaseProvider.get());
  }

  /**
   * Each static setter from here on writes one field and nothing else: no null check and no call
   * on the value. A test can therefore set a single dependency by hand without building the other
   * twenty-three. The annotation names the activity field that the setter writes.
   */
  @InjectedFieldSignature("com.belderex.CyreZaActivity.startUpService")
  public static void injectStartUpService(CyreZaActivity instance, StartUpService startUpService) {
    instance.startUpService = startUpService;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.configRepository")
  public static void injectConfigRepository(CyreZaActivity instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.remoteConfigService")
  public static void injectRemoteConfigService(CyreZaActivity instance, RemoteConfigService remoteConfigService) {
    instance.remoteConfigService = remoteConfigService;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.fentenoManager")
  public static void injectFentenoManager(CyreZaActivity instance, FentenoManager fentenoManager) {
    instance.fentenoManager = fentenoManager;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.analytics")
  public static void injectAnalytics(CyreZaActivity instance, CyreZaAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.consentManager")
  public static void injectConsentManager(CyreZaActivity instance, SourcePointConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.permissionManager")
  public static void injectPermissionManager(CyreZaActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.ratePopUpService")
  public static void injectRatePopUpService(CyreZaActivity instance, RatePopUpService ratePopUpService) {
    instance.ratePopUpService = ratePopUpService;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.notificationService")
  public static void injectNotificationService(CyreZaActivity instance, NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.accessibilityService")
  public static void injectAccessibilityService(CyreZaActivity instance, AccessibilityService accessibilityService) {
    instance.accessibilityService = accessibilityService;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.adjustService")
  public static void injectAdjustService(CyreZaActivity instance, AdjustService adjustService) {
    instance.adjustService = adjustService;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.chromeSessionProvider")
  public static void injectChromeSessionProvider(CyreZaActivity instance, ChromeSessionProvider chromeSessionProvider) {
    instance.chromeSessionProvider = chromeSessionProvider;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.nativePIPHandler")
  public static void injectNativePIPHandler(CyreZaActivity instance, NativePIPHandler nativePIPHandler) {
    instance.nativePIPHandler = nativePIPHandler;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.notificationNavigator")
  public static void injectNotificationNavigator(CyreZaActivity instance, NotificationNavigator notificationNavigator) {
    instance.notificationNavigator = notificationNavigator;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.gpBilling")
  public static void injectGpBilling(CyreZaActivity instance, GPBilling gpBilling) {
    instance.gpBilling = gpBilling;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.premiumManager")
  public static void injectPremiumManager(CyreZaActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.appStateManager")
  public static void injectAppStateManager(CyreZaActivity instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.uiManager")
  public static void injectUiManager(CyreZaActivity instance, UIManager uiManager) {
    instance.uiManager = uiManager;
  }

  /**
   * This setter and the five below write the ad use cases. Their order matches both the field
   * declarations and the calls at the end of injectMembers.
   */
  @InjectedFieldSignature("com.belderex.CyreZaActivity.initializeAdsUseCase")
  public static void injectInitializeAdsUseCase(CyreZaActivity instance, InitializeAdsUseCase initializeAdsUseCase) {
    instance.initializeAdsUseCase = initializeAdsUseCase;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.showInterstitialAdUseCase")
  public static void injectShowInterstitialAdUseCase(CyreZaActivity instance, ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    instance.showInterstitialAdUseCase = showInterstitialAdUseCase;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.triggerAdsOnResumeUseCase")
  public static void injectTriggerAdsOnResumeUseCase(CyreZaActivity instance, TriggerAdsOnResumeUseCase triggerAdsOnResumeUseCase) {
    instance.triggerAdsOnResumeUseCase = triggerAdsOnResumeUseCase;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.triggerAdsOnPauseUseCase")
  public static void injectTriggerAdsOnPauseUseCase(CyreZaActivity instance, TriggerAdsOnPauseUseCase triggerAdsOnPauseUseCase) {
    instance.triggerAdsOnPauseUseCase = triggerAdsOnPauseUseCase;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.triggerAdsOnDestroyUseCase")
  public static void injectTriggerAdsOnDestroyUseCase(CyreZaActivity instance, TriggerAdsOnDestroyUseCase triggerAdsOnDestroyUseCase) {
    instance.triggerAdsOnDestroyUseCase = triggerAdsOnDestroyUseCase;
  }

  @InjectedFieldSignature("com.belderex.CyreZaActivity.getAdsStateUseCase")
  public static void injectGetAdsStateUseCase(CyreZaActivity instance, GetAdsStateUseCase getAdsStateUseCase) {
    instance.getAdsStateUseCase = getAdsStateUseCase;
  }
}
