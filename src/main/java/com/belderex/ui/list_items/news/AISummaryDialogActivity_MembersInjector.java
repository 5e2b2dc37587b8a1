/*
 * Fills the two injected fields of an AISummaryDialogActivity from Dagger providers. create builds
 * the injector from one provider per field, and injectMembers takes a value from each provider and
 * passes it to a static setter that assigns the field directly, so both fields must stay
 * non-private and reachable from this package.
 */
package com.belderex.ui.list_items.news;

import com.belderex.core.analytics.CyreZaAnalytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AISummaryDialogActivity_MembersInjector implements MembersInjector<AISummaryDialogActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so one injector can fill many
   * activity instances.
   */
  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<GetAiSummaryUseCase> getAiSummaryUseCaseProvider;

  public AISummaryDialogActivity_MembersInjector(Provider<CyreZaAnalytics> analyticsProvider,
      Provider<GetAiSummaryUseCase> getAiSummaryUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.getAiSummaryUseCaseProvider = getAiSummaryUseCaseProvider;
  }

  public static MembersInjector<AISummaryDialogActivity> create(
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<GetAiSummaryUseCase> getAiSummaryUseCaseProvider) {
    return new AISummaryDialogActivity_MembersInjector(analyticsProvider, getAiSummaryUseCaseProvider);
  }

  @Override
  public void injectMembers(AISummaryDialogActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectGetAiSummaryUseCase(instance, getAiSummaryUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.belderex.ui.list_items.news.AISummaryDialogActivity.analytics")
  public static void injectAnalytics(AISummaryDialogActivity instance, CyreZaAnalytics analytics) {
    // Plain assignment: a null argument is stored as it is, and any earlier value is overwritten.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.belderex.ui.list_items.news.AISummaryDialogActivity.getAiSummaryUseCase")
  public static void injectGetAiSummaryUseCase(AISummaryDialogActivity instance,
      GetAiSummaryUseCase getAiSummaryUseCase) {
    instance.getAiSummaryUseCase = getAiSummaryUseCase;
  }
}
