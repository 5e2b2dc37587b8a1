/*
 * Renders the settings screen as a Scaffold with an app bar and a lazy list of setting rows,
 * turning view-model sources (notification LiveData, favourite team, touch exploration and premium
 * flows) into Compose state that the rows receive. On first composition it asks the view model to
 * check for an update, and on each resume it logs a page impression unless the shared mute flag is
 * set. Rows are added conditionally: the commercial block only when touch exploration is off,
 * subscription only for ad-free or pure users, language from API 33, and social rows only for
 * non-blank URLs. The debug icon calls openDebugSettings, which checks the device again before
 * navigating.
 */
package com.belderex.homefeature.settings

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.core.R as CoreR
import com.belderex.core.base.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.shadowLevelOne
import kotlin.jvm.internal.Ref

/**
 * The default hiltViewModel() supplies a view model scoped to the current ViewModelStoreOwner, so
 * recompositions reuse the same instance.
 */
@Composable
fun SettingsScreen(model: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val navController = LocalNavigationController.current.navController
    // This scope is tied to this composition, so coroutines that FavoriteTeamItem launches with it
    // are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The same list state goes to ScrollToTop and to the LazyColumn, so ScrollToTop acts on the
    // list that is shown.
    val listState = rememberLazyListState()
    // Starts as false until the LiveData delivers a value, so the first frame treats notifications
    // as off.
    val notificationsEnabled = model.notificationsEnabledLiveData.observeAsState(initial = false)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the State
    // holder, not its value, is passed to rows so they read the current value themselves.
    val favTeam = model.favoriteTeamFlow.collectAsStateWithLifecycle()
    // A new Ref is made on every recomposition, and remember { false } always yields false, so
    // element is false after each recomposition; the notifications row and the resume callback are
    // given this Ref.
    val isMuteSelected = Ref.BooleanRef()
    isMuteSelected.element = remember { false }
    // When this is true, every row from extraHeaderLambda1 through PureSubscriptionItem is left
    // out of the list.
    val accessibilityState = model.touchExplorationFlow.collectAsStateWithLifecycle()
    val adFree = model.premiumManager.premiumStateFlow.collectAsStateWithLifecycle()
    val pure = model.premiumManager.pureStateFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect runs once each time the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        model.checkForUpdate()
    }

    // Each resume, including returning from a screen opened from here, goes through
    // trackSettingsScreenView.
    ComposeLifecycle(
        onResume = {
            trackSettingsScreenView(
                isMuteSelected = isMuteSelected,
                model = model,
                context = context,
            )
        },
    )

    ScrollToTop(listState = listState, screenName = "settings")

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = navController,
                title = stringResource(CoreR.string.settings),
                modifier = Modifier.shadowLevelOne(),
                actions = {
                    // Entry to the debug settings, only on devices accepted by Utils
                    if (with(Utils) { context.isTADevice() }) {
                        // Remembered inside the device check, so the interaction source exists
                        // only while the debug icon is composed.
                        val interactionSource = remember { MutableInteractionSource() }
                        Icon(
                            painter = painterResource(R.drawable.ic_debug),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(bounded = false),
                                    onClick = remember(
                                        context,
                                        model,
                                        navController,
                                    ) {
                                        {
                                            // The remember keys mean the same click lambda is kept
                                            // across recompositions until context, model or
                                            // navController changes.
                                            openDebugSettings(
                                                context = context,
                                                model = model,
                                                navController = navController,
                                            )
                                        }
                                    },
                                )
                                .padding(16.dp)
                                .size(24.dp),
                            tint = CyreZaTheme.colors.iconTint,
                        )
                    }
                },
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(CyreZaTheme.colors.background),
                state = listState,
                contentPadding = PaddingValues(horizontal = LocalHorizontalPadding.current),
            ) {
                item { ComposableSingletonsSettingsScreenKt.headerTitleLambda1(this) }
                item { ComposableSingletonsSettingsScreenKt.headerTitleLambda2(this) }
                // The favourite team row gets the State holder and the composition's scope rather
                // than a plain value.
                item {
                    FavoriteTeamItem(
                        model = model,
                        scope = coroutineScope,
                        state = favTeam,
                    ).item(this)
                }
                item { ComposableSingletonsSettingsScreenKt.headerTitleLambda3(this) }
                item {
                    // Receives the notifications State and the same Ref that the resume callback
                    // reads.
                    SettingsScreenNotificationsItem(
                        viewModel = model,
                        notificationsEnabled = notificationsEnabled,
                        isMuteSelected = isMuteSelected,
                        navController = navController,
                    ).content(this)
                }
                item {
                    with(SettingsScreenTeamsItem(model, navController)) { TeamsItem() }
                }
                item {
                    with(SettingsScreenNotificationCategoriesItem(model, navController)) { NotificationCategoriesItem() }
                }
                item {
                    with(SettingsScreenNotificationSoundsItem(model, navController)) { NotificationSoundsItem() }
                }
                // Example: with touch exploration on, the list jumps from the notification sounds
                // row straight to the support header.
                if (!accessibilityState.value) {
                    item { ComposableSingletonsSettingsScreenKt.extraHeaderLambda1(this) }
                    // Example: adFree false and pure true still shows the subscription row; only
                    // both false hides it, leaving the premium row.
                    if (adFree.value || pure.value) {
                        item {
                            with(SettingsScreenSubscriptionItem(context, model, adFree, pure)) { SubscriptionItem() }
                        }
                    }
                    item {
                        with(SettingsScreenPremiumItem(model, navController, adFree, pure)) { PremiumItem() }
                    }
                    item {
                        with(SettingsScreenAdSettingsItem(model, navController)) { AdSettingsItem() }
                    }
                    item {
                        with(SettingsScreenThemeSettingsItem(model, navController)) { ThemeSettingsItem() }
                    }
                    // The pure subscription row is added only while the remote-config helper
                    // reports this flag as true.
                    if (model.remoteConfigHelper.isShowPurButtonInSettings) {
                        item {
                            PureSubscriptionItem(navController).item(this)
                        }
                    }
                }
                item { ComposableSingletonsSettingsScreenKt.headerTitleLambda10(this) }
                item {
                    SettingsScreenSupportItem(model, navController).content(this)
                }
                item {
                    SettingsScreenFaqItem(context, model).content(this)
                }
                item { ComposableSingletonsSettingsScreenKt.extraHeaderLambda2(this) }
                item {
                    SettingsScreenRateAppItem(context, model).content(this)
                }
                item {
                    SettingsScreenDarkModeItem(model, navController).content(this)
                }
                // The language row is added only on API level 33 (TIRAMISU) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    item {
                        SettingsScreenLanguageItem(context).content(this)
                    }
                }
                // The social header depends only on hasSocialUrls, while each social row below
                // checks its own URL, so header and rows are decided independently.
                if (model.hasSocialUrls) {
                    item { ComposableSingletonsSettingsScreenKt.headerTitleLambda11(this) }
                }
                if (model.whatsAppUrl.isNotBlank()) {
                    item {
                        SettingsScreenWhatsAppItem(model, context).content(this)
                    }
                }
                if (model.instagramUrl.isNotBlank()) {
                    item {
                        with(SettingsScreenInstagramItem(model, context)) { drawSettingItem() }
                    }
                }
                if (model.twitterUrl.isNotBlank()) {
                    item {
                        with(SettingsScreenTwitterItem(model, context)) { drawOptionItem() }
                    }
                }
                // One Facebook row is shown if either the page URL or the profile URL is
                // non-blank.
                if (model.facebookUrl.isNotBlank() || model.facebookProfileUrl.isNotBlank()) {
                    item {
                        with(SettingsScreenFacebookItem(model, context)) { drawPairItem() }
                    }
                }
                // This header is an object used directly, not a class built with view-model
                // arguments like the rows around it.
                item { with(SettingsHeaderTitleEleven) { renderItem() } }
                item {
                    with(SettingsScreenLegalItem(model, navController)) { drawLegalItem() }
                }
                item {
                    with(SettingsScreenPrivacyPolicyItem(model, navController)) { drawPrivacyItem() }
                }
                item {
                    // The app version row is the last item and gets context, model and
                    // navController.
                    with(SettingsScreenAppVersionItem(context, model, navController)) { drawHeader() }
                }
            }
        },
    )
}

/**
 * Logs a "settings" page impression with the analytics' previous origin only when the flag is
 * false, then resets the flag in every case, so a set flag suppresses exactly one impression.
 * Example: flag true on resume → nothing logged, flag becomes false; the next resume logs.
 */
private fun trackSettingsScreenView(
    isMuteSelected: Ref.BooleanRef,
    model: SettingsViewModel,
    context: Context,
) {
    if (!isMuteSelected.element) {
        model.analytics.logPageImpression(
            screenName = "settings",
            origin = model.analytics.previousOrigin,
            context = context,
        )
    }
    isMuteSelected.element = false
}

/**
 * Runs the same device check as the icon before acting, so a click has no effect if the check now
 * fails.
 */
private fun openDebugSettings(
    context: Context,
    model: SettingsViewModel,
    navController: NavController,
) {
    if (with(Utils) { context.isTADevice() }) {
        // previousOrigin is set before navigating, so anything that reads it after the navigation
        // sees "settings" as the origin.
        model.analytics.previousOrigin = "settings"
        navController.navigate("debugSettings")
    }
}
