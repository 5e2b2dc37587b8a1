/*
 * Creates ChooseFavoriteTeamViewModel objects by resolving eleven providers and passing their
 * values, in a fixed order, to the view model constructor. The dependencies cover user home
 * settings, the favorite-team repository and its set, remove and get use cases, push-group bits,
 * association and competition lookups, analytics, the UI manager and a Context. Every get resolves
 * all eleven again and returns a new view model. The constructor, create, get and newInstance all
 * use one parameter order, and that order is what links each provider to its constructor slot.
 */
package com.cyreza.choosefavoriteteam.ui;

import android.content.Context;

import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.UIManager;
import com.belderex.core.pushsettings.domain.usecase.EnablePushBitsForTeamInPushGroups;
import com.cyreza.core.association.domain.usecase.GetAssociationsUseCase;
import com.cyreza.core.competition.domain.usecase.GetCompetitionsUseCase;
import com.cyreza.core.team.data.local.FavoriteTeamRepository;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseFavoriteTeamViewModel_Factory implements Factory<ChooseFavoriteTeamViewModel> {
    /**
     * All eleven provider fields are declared alphabetically, which differs from the constructor's
     * order; only the constructor order determines placement.
     */
    private Provider<CyreZaAnalytics> analyticsProvider;
    /**
     * Which Context is supplied is decided by the binding behind this provider; the factory passes
     * on whatever it returns.
     */
    private Provider<Context> contextProvider;
    /**
     * Feeds the fourth constructor argument, right after the UI manager.
     */
    private Provider<EnablePushBitsForTeamInPushGroups> enablePushBitsProvider;
    /**
     * Holds the favorite-team repository, which sits alongside the separate set, remove and get
     * use cases; each is resolved and passed on its own.
     */
    private Provider<FavoriteTeamRepository> favoriteTeamRepositoryProvider;
    private Provider<GetAssociationsUseCase> getAssociationsUseCaseProvider;
    private Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;
    private Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider;
    private Provider<RemoveFavoriteTeamUseCase> removeFavoriteTeamUseCaseProvider;
    private Provider<SetFavoriteTeamUseCase> setFavoriteTeamUseCaseProvider;
    private Provider<UIManager> uiManagerProvider;
    private Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider;

    /**
     * Order: home settings, favorite-team repository, UI manager, push bits, context, analytics,
     * set, remove and get favorite-team use cases, associations, competitions. Every other member
     * here uses the same sequence.
     */
    public ChooseFavoriteTeamViewModel_Factory(Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider, Provider<FavoriteTeamRepository> favoriteTeamRepositoryProvider, Provider<UIManager> uiManagerProvider, Provider<EnablePushBitsForTeamInPushGroups> enablePushBitsProvider, Provider<Context> contextProvider, Provider<CyreZaAnalytics> analyticsProvider, Provider<SetFavoriteTeamUseCase> setFavoriteTeamUseCaseProvider, Provider<RemoveFavoriteTeamUseCase> removeFavoriteTeamUseCaseProvider, Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider, Provider<GetAssociationsUseCase> getAssociationsUseCaseProvider, Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
        this.userHomeSettingsRepositoryProvider = userHomeSettingsRepositoryProvider;
        this.favoriteTeamRepositoryProvider = favoriteTeamRepositoryProvider;
        this.uiManagerProvider = uiManagerProvider;
        this.enablePushBitsProvider = enablePushBitsProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.setFavoriteTeamUseCaseProvider = setFavoriteTeamUseCaseProvider;
        this.removeFavoriteTeamUseCaseProvider = removeFavoriteTeamUseCaseProvider;
        this.getFavoriteTeamUseCaseProvider = getFavoriteTeamUseCaseProvider;
        this.getAssociationsUseCaseProvider = getAssociationsUseCaseProvider;
        this.getCompetitionsUseCaseProvider = getCompetitionsUseCaseProvider;
    }

    /**
     * Static path that only forwards its eleven providers to the constructor in the same order.
     */
    public static ChooseFavoriteTeamViewModel_Factory create(Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider, Provider<FavoriteTeamRepository> favoriteTeamRepositoryProvider, Provider<UIManager> uiManagerProvider, Provider<EnablePushBitsForTeamInPushGroups> enablePushBitsProvider, Provider<Context> contextProvider, Provider<CyreZaAnalytics> analyticsProvider, Provider<SetFavoriteTeamUseCase> setFavoriteTeamUseCaseProvider, Provider<RemoveFavoriteTeamUseCase> removeFavoriteTeamUseCaseProvider, Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider, Provider<GetAssociationsUseCase> getAssociationsUseCaseProvider, Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
        return new ChooseFavoriteTeamViewModel_Factory(userHomeSettingsRepositoryProvider, favoriteTeamRepositoryProvider, uiManagerProvider, enablePushBitsProvider, contextProvider, analyticsProvider, setFavoriteTeamUseCaseProvider, removeFavoriteTeamUseCaseProvider, getFavoriteTeamUseCaseProvider, getAssociationsUseCaseProvider, getCompetitionsUseCaseProvider);
    }

    @Override
    public ChooseFavoriteTeamViewModel get() {
        // Resolves all eleven providers left to right on each call. For example, the seventh
        // value, from setFavoriteTeamUseCaseProvider, becomes newInstance's
        // setFavoriteTeamUseCase.
        return newInstance((UserHomeSettingsRepository) this.userHomeSettingsRepositoryProvider.get(), (FavoriteTeamRepository) this.favoriteTeamRepositoryProvider.get(), (UIManager) this.uiManagerProvider.get(), (EnablePushBitsForTeamInPushGroups) this.enablePushBitsProvider.get(), (Context) this.contextProvider.get(), (CyreZaAnalytics) this.analyticsProvider.get(), (SetFavoriteTeamUseCase) this.setFavoriteTeamUseCaseProvider.get(), (RemoveFavoriteTeamUseCase) this.removeFavoriteTeamUseCaseProvider.get(), (GetFavoriteTeamUseCase) this.getFavoriteTeamUseCaseProvider.get(), (GetAssociationsUseCase) this.getAssociationsUseCaseProvider.get(), (GetCompetitionsUseCase) this.getCompetitionsUseCaseProvider.get());
    }

    /**
     * Builds the view model directly from resolved values. The three favorite-team use cases have
     * distinct types, so the compiler catches a mix-up among them.
     */
    public static ChooseFavoriteTeamViewModel newInstance(UserHomeSettingsRepository userHomeSettingsRepository, FavoriteTeamRepository favoriteTeamRepository, UIManager uIManager, EnablePushBitsForTeamInPushGroups enablePushBitsForTeamInPushGroups, Context context, CyreZaAnalytics cyreZaAnalytics, SetFavoriteTeamUseCase setFavoriteTeamUseCase, RemoveFavoriteTeamUseCase removeFavoriteTeamUseCase, GetFavoriteTeamUseCase getFavoriteTeamUseCase, GetAssociationsUseCase getAssociationsUseCase, GetCompetitionsUseCase getCompetitionsUseCase) {
        return new ChooseFavoriteTeamViewModel(userHomeSettingsRepository, favoriteTeamRepository, uIManager, enablePushBitsForTeamInPushGroups, context, cyreZaAnalytics, setFavoriteTeamUseCase, removeFavoriteTeamUseCase, getFavoriteTeamUseCase, getAssociationsUseCase, getCompetitionsUseCase);
    }
}
