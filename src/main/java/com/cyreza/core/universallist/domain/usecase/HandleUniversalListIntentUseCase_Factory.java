/*
 * Dagger factory for HandleUniversalListIntentUseCase, which is built from a coroutine scope, an
 * analytics object, a UI manager and two news use cases: one removes breaking news and one marks a
 * video as watched. get() reads each of the five providers once, in constructor order, and passes
 * the results to newInstance. newInstance is the single place that calls the constructor. Code
 * that already holds the five objects can call newInstance directly and bypass the providers.
 */
package com.cyreza.core.universallist.domain.usecase;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.UIManager;
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase;
import com.cyreza.core.news.domain.usecase.RemoveBreakingNewsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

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
public final class HandleUniversalListIntentUseCase_Factory implements Factory<HandleUniversalListIntentUseCase> {
  // The field has no qualifier annotation, so the scope handed to the use case is whatever the
  // plain CoroutineScope type is bound to in the graph.
  private Provider<CoroutineScope> scopeProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<RemoveBreakingNewsUseCase> removeBreakingNewsProvider;

  private Provider<MarkVideoAsWatchedUseCase> markVideoWatchedProvider;

  @Override
  public HandleUniversalListIntentUseCase get() {
    // Java evaluates arguments left to right, so if one provider throws, the providers before it
    // have already run and the ones after it are never called.
    return newInstance(scopeProvider.get(), analyticsProvider.get(), uiManagerProvider.get(), removeBreakingNewsProvider.get(), markVideoWatchedProvider.get());
  }

  public static HandleUniversalListIntentUseCase newInstance(CoroutineScope scope,
      CyreZaAnalytics analytics, UIManager uiManager,
      RemoveBreakingNewsUseCase removeBreakingNews, MarkVideoAsWatchedUseCase markVideoWatched) {
    return new HandleUniversalListIntentUseCase(scope, analytics, uiManager, removeBreakingNews, markVideoWatched);
  }
}
