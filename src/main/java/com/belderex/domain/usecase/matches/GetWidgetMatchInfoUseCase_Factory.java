/*
 * Builds GetWidgetMatchInfoUseCase objects from four dependencies: a remote and a local match
 * widget repository, plus the FetchMatchIconsUseCase and FilterFinishedMatchesUseCase objects. The
 * constructor only stores the four providers, and each get call queries all of them and hands the
 * results to newInstance in the same order as the use case's constructor parameters. The two
 * use-case dependencies have their own factories in this package, and each of those needs a
 * repository provider of its own.
 */
package com.belderex.domain.usecase.matches;

import com.belderex.data.match.LocalMatchWidgetRepository;
import com.belderex.data.match.RemoteMatchWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetMatchInfoUseCase_Factory implements Factory<GetWidgetMatchInfoUseCase> {
  private final Provider<RemoteMatchWidgetRepository> remoteRepositoryProvider;

  private final Provider<LocalMatchWidgetRepository> localRepositoryProvider;

  private final Provider<FetchMatchIconsUseCase> fetchMatchIconsUseCaseProvider;

  private final Provider<FilterFinishedMatchesUseCase> filterFinishedMatchesUseCaseProvider;

  /**
   * The two repository providers have different types, so passing the remote and local providers
   * in swapped positions is caught at compile time and not at run time.
   */
  public GetWidgetMatchInfoUseCase_Factory(
      Provider<RemoteMatchWidgetRepository> remoteRepositoryProvider,
      Provider<LocalMatchWidgetRepository> localRepositoryProvider,
      Provider<FetchMatchIconsUseCase> fetchMatchIconsUseCaseProvider,
      Provider<FilterFinishedMatchesUseCase> filterFinishedMatchesUseCaseProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.fetchMatchIconsUseCaseProvider = fetchMatchIconsUseCaseProvider;
    this.filterFinishedMatchesUseCaseProvider = filterFinishedMatchesUseCaseProvider;
  }

  @Override
  public GetWidgetMatchInfoUseCase get() {
    // Resolves the providers from left to right, starting with the remote repository. If any
    // provider throws, no use case is built and the exception reaches the caller.
    return newInstance(remoteRepositoryProvider.get(), localRepositoryProvider.get(), fetchMatchIconsUseCaseProvider.get(), filterFinishedMatchesUseCaseProvider.get());
  }

  /**
   * Gives callers that already hold all four objects a direct path. The last argument, named
   * filterFinishedMatches, is passed to the constructor unchanged.
   */
  public static GetWidgetMatchInfoUseCase newInstance(RemoteMatchWidgetRepository remoteRepository,
      LocalMatchWidgetRepository localRepository, FetchMatchIconsUseCase fetchMatchIconsUseCase,
      FilterFinishedMatchesUseCase filterFinishedMatches) {
    return new GetWidgetMatchInfoUseCase(remoteRepository, localRepository, fetchMatchIconsUseCase, filterFinishedMatches);
  }
}
