/*
 * Assembles CyreZaAnalytics, the analytics object that ConsentUseCase_Factory in this document
 * also asks for. It gathers a reporter, preferences, consent manager, history, accessibility and
 * device id services, a coroutine scope, the AnalyticsDebugger built by
 * AnalyticsDebugger_Factory's type, app state, the Application, remote config, Adjust and
 * FirebaseAnalytics. A single get() resolves all thirteen in declaration order and then calls the
 * constructor once. This makes requesting this object the broadest dependency walk in the
 * document.
 */
package com.belderex.core.analytics;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.AppStateManager;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.base.util.AnalyticsHistory;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for CyreZaAnalytics, which takes thirteen providers, more than any other factory here.
 * None of them is called in the constructor, so creating this factory builds no dependency.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CyreZaAnalytics_Factory implements Factory<CyreZaAnalytics> {
  // The reporter and the raw FirebaseAnalytics instance declared last are separate inputs, and the
  // constructor receives both.
  private final Provider<AnalyticsReporter> reporterProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private final Provider<AnalyticsHistory> historyProvider;

  private final Provider<AccessibilityService> accessibilityServiceProvider;

  private final Provider<ExternalDeviceIdManager> deviceIdManagerProvider;

  // The coroutine scope is passed through unchanged; this factory does not manage its lifetime.
  private final Provider<CoroutineScope> scopeProvider;

  // Requesting CyreZaAnalytics therefore also requires an AnalyticsDebugger, which in turn needs
  // its own four dependencies.
  private final Provider<AnalyticsDebugger> debuggerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  // FirebaseAnalytics is also what FirebaseAnalyticsReporter_Factory consumes; whether both get
  // the same instance is decided by the graph's scoping, not here.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  // The parameter order is fixed and must stay aligned with the field assignments and with
  // newInstance.
  public CyreZaAnalytics_Factory(Provider<AnalyticsReporter> reporterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<AnalyticsHistory> historyProvider,
      Provider<AccessibilityService> accessibilityServiceProvider,
      Provider<ExternalDeviceIdManager> deviceIdManagerProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AnalyticsDebugger> debuggerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.reporterProvider = reporterProvider;
    this.preferencesProvider = preferencesProvider;
    this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
    this.historyProvider = historyProvider;
    this.accessibilityServiceProvider = accessibilityServiceProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.scopeProvider = scopeProvider;
    this.debuggerProvider = debuggerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.applicationProvider = applicationProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CyreZaAnalytics get() {
    // Resolution runs left to right from reporter to analytics; if, say, the debugger provider
    // throws, the seven dependencies already resolved are discarded and no CyreZaAnalytics is
    // built.
    return newInstance(reporterProvider.get(), preferencesProvider.get(), sourcePointConsentManagerProvider.get(), historyProvider.get(), accessibilityServiceProvider.get(), deviceIdManagerProvider.get(), scopeProvider.get(), debuggerProvider.get(), appStateManagerProvider.get(), applicationProvider.get(), remoteConfigHelperProvider.get(), adjustServiceProvider.get(), analyticsProvider.get());
  }

  // Each of the thirteen parameters has a different declared type, so reordering the arguments at
  // a call site usually fails to compile instead of silently mis-wiring.
  public static CyreZaAnalytics newInstance(AnalyticsReporter reporter,
      SharedPreferences preferences, SourcePointConsentManager sourcePointConsentManager,
      AnalyticsHistory history, AccessibilityService accessibilityService,
      ExternalDeviceIdManager deviceIdManager, CoroutineScope scope, AnalyticsDebugger debugger,
      AppStateManager appStateManager, Application application,
      RemoteConfigHelper remoteConfigHelper, AdjustService adjustService,
      FirebaseAnalytics analytics) {
    // Forwards every argument unchanged and unchecked, so nulls reach the CyreZaAnalytics
    // constructor as given.
    return new CyreZaAnalytics(reporter, preferences, sourcePointConsentManager, history, accessibilityService, deviceIdManager, scope, debugger, appStateManager, application, remoteConfigHelper, adjustService, analytics);
  }
}
