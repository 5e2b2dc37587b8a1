/*
 * Shows a list of UniversalListItem entries in a LazyColumn between a header and a footer. When
 * nothing real is shown, it adds either an empty-state view built from the last non-loading
 * resource or a spinner sized to the free height. A per-screen state in the view model, looked up
 * by screenName, receives the scroll status and bottom inset and supplies the refresh and
 * ad-switch flows. Refresh events, ad-switch changes and environment-profile changes are reported
 * to the caller through onToggled. Global ad composables are drawn over the list only while the
 * last ad-switch value is true.
 */
package com.cyreza.core.universallist.old_universal_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.Resource
import com.belderex.ui.composition_locals.LocalBottomPadding
import com.belderex.ui.composition_locals.LocalDpFlow
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.ui.components.BoundsProvider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.global_ads.MainGlobalAdSensor
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalHeroAd
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalStickyFooterAd

/**
 * Public wrappers over the private read and write helpers at the end of the file. UniversalList
 * uses them to compare and store the remembered profile name and the ad switch.
 */
fun getStateString(state: MutableState<String>): String = readStringState(state)

fun setStateString(state: MutableState<String>, stateValue: String) = writeStringState(state, stateValue)

fun getStateBoolean(state: MutableState<Boolean?>): Boolean? = readBooleanState(state)

fun setStateBoolean(state: MutableState<Boolean?>, stateValue: Boolean?) = writeBooleanState(state, stateValue)

/**
 * Counts how many items share each uniqueKey. For example, items with keys a, b, a give {a=2,
 * b=1}.
 */
@Composable
fun getKeyCount(
    list: List<UniversalListItem>
): Map<String, Int> {
    return computeKeyCount(list)
}

@Composable
private fun computeKeyCount(
    list: List<UniversalListItem>
): Map<String, Int> {
    // Remember is keyed on the list instance, so the counts are recomputed only when a different
    // list object is passed.
    val state = remember(list) { derivedStateOf { countKeys(list) } }

    return readKeyCounts(state)
}

private fun countKeys(
    list: List<UniversalListItem>,
): Map<String, Int> {
    // LinkedHashMap keeps keys in first-seen order. An empty list gives an empty map.
    val map = LinkedHashMap<String, Int>()

    list.forEach { item ->
        val key = item.uniqueKey()
        val count = map[item.uniqueKey()] ?: 0
        map[key] = count + 1
    }

    return map
}

private fun readKeyCounts(
    state: State<Map<String, Int>>
): Map<String, Int> = state.value

/**
 * The default bottom content padding is 16.dp when the list has more than two items and 0.dp
 * otherwise. For example, three items give 16.dp and two give 0.dp.
 */
@Composable
fun UniversalList(
    modifier: Modifier = Modifier,
    list: List<UniversalListItem>,
    // state of LazyColumn
    state: LazyListState = rememberLazyListState(),
    screenName: String = "unknown",
    header: @Composable () -> Unit = { },
    footer: @Composable () -> Unit = { },
    isLoadingEnabled: Boolean = true,
    isEmptyStateEnabled: Boolean = true,
    // pass in operation resource status if available
    resource: Resource<*>? = null,
    headerHeightPx: Int = 0,
    onToggled: (Boolean) -> Unit = {},
    emptyState: @Composable () -> Unit = {},
    // passed on to the empty state
    isPaddingEnabled: Boolean = false,
    values: PaddingValues = PaddingValues(
        bottom = if (list.size > 2) 16.dp else 0.dp
    ),
    onCtaClicked: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    val vm: UniversalListViewModel = hiltViewModel()
    // Creates the per-screen state again whenever screenName changes. Every effect below fetches
    // it with getScreenState and the same name.
    LaunchedEffect(screenName) {
        vm.ensureScreenState(screenName)
    }

    val bottomInsetPadding =
        LocalBottomPadding.current
    // Restarts whenever the inset from LocalBottomPadding changes and passes the new value to this
    // screen's ad controller.
    LaunchedEffect(bottomInsetPadding) {
        vm.getScreenState(screenName)
            .globalAdsController.setBottomInsetPadding(bottomInsetPadding)
    }

    // The constant key starts this effect once while UniversalList stays composed. snapshotFlow
    // emits on each change of isScrollInProgress, and the value is forwarded to the list ad state.
    LaunchedEffect("scrolling") {
        snapshotFlow {
            state.isScrollInProgress
        }.collect {
            vm.getScreenState(screenName)
                .listAdState.setScrolling(it)
        }
    }

    // Holds the pixel height of the LazyColumn, written by onSizeChanged below. It is 0 until the
    // first measurement.
    val emptyStateHeight =
        remember {
            mutableStateOf(0)
        }

    // A new dimens object is built whenever the measured height or headerHeightPx changes. It
    // reaches descendants through LocalDimens.
    val emptyStateDimens =
        remember(readIntState(emptyStateHeight), headerHeightPx) {
            mutableStateOf(
                UniversalListEmptyStateDimens(
                    readIntState(emptyStateHeight),
                    headerHeightPx
                )
            )
        }

    val density = LocalDensity.current
    // Gives the free height below the header in Dp. For example, a 1200px list with a 200px header
    // at density 2 gives (1200 - 200) / 2 = 500.dp.
    val emptyStateHeightDp =
        remember {
            computeEmptyStateHeight(
                density = density,
                headerHeightPx = headerHeightPx,
                emptyStateHeight = emptyStateHeight
            )
        }

    // every event of the screen state toggles the empty state with onToggled(true)
    LaunchedEffect("emptyStateController") {
        vm.getScreenState(screenName)
            .refreshFlow.collect {
                onToggled(true)
            }
    }

    // a changed environment profile is reported with onToggled(false)
    val environmentProfile =
        rememberSaveable {
            createInitialStringState()
        }
    LaunchedEffect("onEnvironmentChange") {
        // Reports only when a stored name differs from the repository's current one. For example,
        // a stored "A" with current "B" calls onToggled(false) and then stores "B".
        if (getStateString(environmentProfile) != "INITIAL"
                && getStateString(environmentProfile) != vm.environmentProfilesRepository.getProfileName()
        ) {
            onToggled(false)
        }
        setStateString(environmentProfile, vm.environmentProfilesRepository.getProfileName())
    }

    // a changed global ads state is reported with onToggled(false)
    val globalAdsAreEnabled =
        rememberSaveable {
            createNullableState()
        }
    LaunchedEffect("onGlobalAdsToggled") {
        vm.getScreenState(screenName)
            .globalAdsController.forceSwitchFlow
            .collect { globalAdsState ->
                if (getStateBoolean(globalAdsAreEnabled) != null
                    && getStateBoolean(globalAdsAreEnabled) != globalAdsState
                ) {
                    onToggled(false)
                }
                setStateBoolean(globalAdsAreEnabled, globalAdsState)
            }
    }

    // Keeps only resources that are not LOADING, so during a reload the previous result stays in
    // use. It stays null until such a resource arrives.
    val listResource = remember {
        mutableStateOf<Resource<*>?>(null)
    }

    LaunchedEffect(resource) {
        // Restarts when a new resource is passed. Null or LOADING resources leave the stored value
        // unchanged.
        if (resource != null && resource.state != Resource.Companion.State.LOADING) {
            listResource.value = resource
        }
    }

    CompositionLocalProvider(
        screenNameLocal provides screenName,
        LocalDimens provides readEmptyStateDimens(emptyStateDimens)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // true if the list holds real items or a loaded resource without data
            val hasContent by remember(list) {
                derivedStateOf {
                    list.isNotEmpty()
                            && (list.any { it !is EmptyStateListItem }
                            || (listResource.value != null && listResource.value?.data == null))
                }
            }

            BoundsProvider {
                LazyColumn(
                    modifier = modifier
                        .fillMaxSize()
                        .onSizeChanged { setStateInt(emptyStateHeight, it.height) },
                    state = state,
                    contentPadding = values
                ) {
                    item {
                        header()
                    }
                    // Each item is wrapped in a Box with its own horizontal itemPadding.
                    items(list.size) { i ->
                        Box(
                            modifier = Modifier
                                .padding(horizontal = list[i].itemPadding())
                        ) {
                            list[i].ListComposable()
                        }
                    }
                    item {
                        footer()
                    }

                    // Without content, a stored resource selects UniversalListEmptyState, whose
                    // data-error action asks the caller to reload with onToggled(true). With no
                    // stored resource, a centred spinner is shown instead.
                    if (!hasContent) {
                        if (listResource.value != null) {
                            item {
                                UniversalListEmptyState(
                                    resource = listResource.value,
                                    dataErrorAction = { onToggled(true) },
                                    customEmptyState = emptyState,
                                )
                            }
                        } else {
                            item {
                                Box(
                                    Modifier
                                        .defaultMinSize(minHeight = emptyStateHeightDp.getStateDp())
                                        .fillMaxWidth()
                                        .padding(30.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    LoadingSpinner(
                                        modifier = Modifier
                                            .align(Alignment.Center),
                                        color = CyreZaTheme.colors.primary
                                    )
                                }
                            }
                        }
                    }
                }
            }
            when {
                // Only an explicit true shows the ads. Both null and false take the else branch.
                getStateBoolean(globalAdsAreEnabled) == true -> {
                    GlobalHeroAd()
                    GlobalStickyFooterAd()
                    MainGlobalAdSensor()
                }

                else -> {
                    val globalFooterAdHeight = LocalDpFlow.current
                    // Runs each time the else branch enters composition. It emits 0.dp into
                    // LocalDpFlow, so collectors of that flow see no footer ad height.
                    LaunchedEffect(Unit) {
                        globalFooterAdHeight.emit(0.dp)
                    }
                }
            }
        }
    }
}

/**
 * Reading the value inside composition or derivedStateOf makes the reader depend on later writes.
 */
private fun readIntState(
    state: MutableState<Int>
): Int = state.value

/**
 * Public setter used from onSizeChanged to store the measured height.
 */
fun setStateInt(
    state: MutableState<Int>,
    stateValue: Int
) = writeIntState(state, stateValue)

private fun writeIntState(
    state: MutableState<Int>,
    stateValue: Int
) {
    state.value = stateValue
}

private fun readEmptyStateDimens(
    state: MutableState<UniversalListEmptyStateDimens>
): UniversalListEmptyStateDimens = state.value

/**
 * Returns derived state that reads the height on every evaluation, so it follows later size
 * changes. Before the first measurement the height is 0, so the result is minus headerHeightPx in
 * Dp.
 */
private fun computeEmptyStateHeight(
    density: Density,
    headerHeightPx: Int,
    emptyStateHeight: MutableState<Int>
): State<Dp> {
    return derivedStateOf {
        with(density) {
            (readIntState(emptyStateHeight) - headerHeightPx).toDp()
        }
    }
}

/**
 * Extension form of reading a Dp state value, used for the spinner's minimum height.
 */
fun State<Dp>.getStateDp(): Dp = readDpState(this)

private fun readDpState(
    state: State<Dp>
): Dp = state.value

/**
 * "INITIAL" is the value UniversalList checks to skip the first profile comparison.
 */
private fun createInitialStringState(): MutableState<String> {
    return mutableStateOf("INITIAL")
}

private fun readStringState(
    state: MutableState<String>
): String = state.value

private fun writeStringState(
    state: MutableState<String>,
    stateValue: String
) {
    state.value = stateValue
}

/**
 * The null start value is what UniversalList checks to skip reporting the first ad-switch
 * emission.
 */
private fun createNullableState(): MutableState<Boolean?> {
    return mutableStateOf(null)
}

private fun readBooleanState(
    state: MutableState<Boolean?>
): Boolean? = state.value

private fun writeBooleanState(
    state: MutableState<Boolean?>,
    stateValue: Boolean?
) {
    state.value = stateValue
}
