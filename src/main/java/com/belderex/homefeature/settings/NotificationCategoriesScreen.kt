/*
 * Renders a settings screen that lists notification categories grouped under headlines, with one
 * toggle row per category. On entering composition it refreshes once, then calls syncIfChanged on
 * every resume and logs a page impression on every start. The list appears only when the grouped
 * settings source has a group with categories and the settings list is non-empty. Otherwise it
 * shows an error state with a reload action if the source reports ERROR, and nothing at all if
 * not. Each row observes the settings list itself to work out its switch state, and passes toggles
 * to NotificationSettingsViewModel.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.belderex.core.Constants
import com.belderex.core.R
import com.belderex.core.base.util.Resource
import com.belderex.core.models.PushCategory
import com.belderex.core.view_models.NotificationSettingsViewModel
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.belderex.ui.composition_locals.localSpacing
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.DataErrorEmptyState
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

@Composable
fun NotificationCategoriesScreen(
    controller: NavController = getLocalNavigationController().current.navController,
    notificationViewModel: NotificationSettingsViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    // The constant key means refresh runs once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect("loadData") {
        notificationViewModel.refresh()
    }

    // onResume runs on every return to the screen, while the LaunchedEffect above runs only once
    // per entry.
    ComposeLifecycle(
        onResume = {
            notificationViewModel.syncIfChanged()
        },
        onStart = {
            val analytics = settingsViewModel.analytics
            analytics.logPageImpression("push_categories", analytics.previousOrigin)
        }
    )

    // Defaults to true until the LiveData emits, so rows start at full opacity and accept toggles
    // before the first value arrives.
    val notificationsEnabled by settingsViewModel.notificationsEnabledLiveData.observeAsState(true)
    // Seeding with the LiveData's current value avoids a first frame where categories is empty,
    // hasData is false and the list would not be drawn.
    val categories by notificationViewModel.getSettingsLiveData().observeAsState(notificationViewModel.getSettingsLiveData().value ?: emptyList())

    NotificationsOffWarningDialog()
    val settingsData by notificationViewModel.getSettingsSource().observeAsState()
    val lazyListState = rememberLazyListState()
    ScrollToTop(lazyListState, "push_categories")
    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = stringResource(id = R.string.notification_categories_title),
                showBackButton = true
            )
        },
        backgroundColor = CyreZaTheme.colors.background
    ) {
        Box(modifier = Modifier.padding(it), contentAlignment = Alignment.Center) {
            val data = settingsData?.data
            // Both sources must be ready. For example, if the groups hold categories but the
            // settings list is still empty, nothing is drawn unless the source state is ERROR.
            val hasData = data?.data?.any { it.pushCategories.isNotEmpty() } == true && categories.isNotEmpty()

            if (hasData) {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(start = localSpacing.current, end = localSpacing.current, bottom = 16.dp)
                ) {
                    // Groups with null or empty pushCategories are skipped, so a header never
                    // appears without rows beneath it.
                    settingsData?.data?.data?.forEach { headlineData ->
                        if (headlineData.pushCategories.isNullOrEmpty()) {
                            return@forEach
                        }
                        item {
                            HeaderTitle(title = headlineData.headline)
                        }
                        // Index 0 gets no divider, so within each group dividers appear only
                        // between rows and not directly under the header.
                        itemsIndexed(headlineData.pushCategories) { index, pushCategory ->
                            NotificationSetting(
                                notificationCategory = pushCategory,
                                enabled = notificationsEnabled,
                                addDivider = index != 0,
                            )
                        }
                    }
                }
            } else if (settingsData?.state == Resource.Companion.State.ERROR) {
                // Reached only when hasData is false and the state is ERROR; in any other state,
                // such as loading, the Box stays empty.
                DataErrorEmptyState(resource = settingsData) { notificationViewModel.reload() }
            }
        }
    }
}

@Composable
private fun NotificationSetting(
    notificationCategory: PushCategory,
    enabled: Boolean,
    addDivider: Boolean = false,
    notificationViewModel: NotificationSettingsViewModel = hiltViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    var switchState: Boolean? by remember {
        mutableStateOf(null)
    }
    // The switch reflects the bit at the category's push bit index; null while unknown
    val observer = remember(notificationCategory) {
        Observer<List<Int>> {
            // Example: with pushBit 2 and list [0,1,1], getOrNull(2) is 1, so the switch is on;
            // with list [0,1], getOrNull returns null and the switch is off; a null pushBit leaves
            // the switch null.
            switchState = notificationCategory.pushBit?.toInt()?.let { index ->
                it.getOrNull(index) == 1
            }
        }
    }
    // The observer is registered while the row is in composition and removed when it leaves.
    DisposableEffect(lifecycleOwner, observer) {
        // Keyed on observer, so a new category creates a new observer and the old one is removed
        // before the new one is registered.
        val liveData = notificationViewModel.getSettingsLiveData()
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }

    // When notifications are disabled, the row is drawn at half opacity and its toggles are
    // ignored below.
    SettingsListItem(
        modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
        title = notificationCategory.name,
        subtitle = notificationCategory.subline ?: "",
        icon = Constants.pushSettingsUrl(notificationCategory.pushTypeId!!),
        toggled = switchState,
        showDivider = addDivider
    ) {
        // Toggling only applies when enabled and the current state is known
        if (enabled && switchState != null) {
            // switchState is not set here; the switch changes only when the settings LiveData
            // emits a new list.
            notificationViewModel.onCategoryToggled(notificationCategory, it)
        }
    }
}
