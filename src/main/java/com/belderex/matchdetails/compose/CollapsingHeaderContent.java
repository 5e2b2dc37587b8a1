/*
 * Captures every argument of a single renderCollapsingLayoutHeader call so that the call can be
 * repeated later as a two-argument function. The constructor stores twenty values in final fields.
 * invoke supplies the two remaining arguments, a Composer and an Integer, and appends them after
 * the stored values. Because the fields never change, each invocation renders the header again
 * with the same inputs, including the same callbacks, view model and NavController.
 */
package com.belderex.matchdetails.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel;
import com.belderex.matchdetails.view_models.MatchDetailsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 is used raw, so the argument types are checked only by the casts in invoke.
 */
public final class CollapsingHeaderContent implements Function2 {
    public final Modifier modifier;
    public final CollapsingHeaderDetails headerDetails;
    public final boolean collapsed;
    public final UniversalDomainModel.Match match;
    public final PagerState pagerState;
    public final List tabs;
    public final Function1 onTabSelected;
    public final boolean showTabs;
    public final boolean showScore;
    public final Function0 onBackClick;
    public final boolean showBackButton;
    public final Function1 onMenuAction;
    public final MatchDetailsViewModel viewModel;
    public final NavController navController;
    public final boolean showMenu;
    public final Function0 onShareClick;
    public final boolean isPreview;
    /**
     * These three ints are not read here; they are passed to the render call unchanged, in the
     * order they were captured.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CollapsingHeaderContent(Modifier modifier, CollapsingHeaderDetails headerDetails, boolean collapsed, UniversalDomainModel.Match match, PagerState pagerState, List tabs, Function1 onTabSelected, boolean showTabs, boolean showScore, Function0 onBackClick, boolean showBackButton, Function1 onMenuAction, MatchDetailsViewModel viewModel, NavController navController, boolean showMenu, Function0 onShareClick, boolean isPreview, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.headerDetails = headerDetails;
        this.collapsed = collapsed;
        this.match = match;
        this.pagerState = pagerState;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.showTabs = showTabs;
        this.showScore = showScore;
        this.onBackClick = onBackClick;
        this.showBackButton = showBackButton;
        this.onMenuAction = onMenuAction;
        this.viewModel = viewModel;
        this.navController = navController;
        this.showMenu = showMenu;
        this.onShareClick = onShareClick;
        this.isPreview = isPreview;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Expects a Composer as the first argument and an Integer as the second; any other types throw
     * a ClassCastException at the casts. It returns whatever the render call returns.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Copying the fields into locals gives the same values as reading the fields directly,
        // because every field is final.
        Modifier modifier = this.modifier;
        CollapsingHeaderDetails header = this.headerDetails;
        boolean collapsed = this.collapsed;
        UniversalDomainModel.Match match = this.match;
        PagerState pagerState = this.pagerState;
        List tabs = this.tabs;
        Function1 onTabSelected = this.onTabSelected;
        boolean showTabs = this.showTabs;
        boolean showScore = this.showScore;
        Function0 onBackClick = this.onBackClick;
        boolean showBackButton = this.showBackButton;
        Function0 onShareClick = this.onShareClick;
        // The stored values go in their constructor order, followed by the Composer and then the
        // Integer. Changing the render signature means updating this list to match.
        return CollapsingLayoutHeaderKt.renderCollapsingLayoutHeader(modifier, header, collapsed, match, pagerState, tabs, onTabSelected, showTabs, showScore, onBackClick, showBackButton, this.onMenuAction, this.viewModel, this.navController, this.showMenu, onShareClick, this.isPreview, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
