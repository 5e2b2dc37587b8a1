package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.core.consent.TestingCmpType
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.belderex.ui.composition_locals.SnackbarController
import com.belderex.ui.model.MultiChoiceItem
import com.belderex.ui.navigation.CyreZaDialog

@Composable
fun DebugConsentDataScreen(
    controller: NavController = LocalNavController.current.navController,
    model: DebugSettingsViewModel = hiltViewModel(),
    snackbarController: SnackbarController = LocalSnackbarController.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val consentData by model.consentState.collectAsStateWithLifecycle()
    // Reads false until the LiveData first emits.
    val externalId by model.externalIdLiveData.observeAsState(false)
    // Held with remember, not rememberSaveable, so the dialog flag resets to closed after a
    // configuration change.
    var showCmpDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.fetchConsentData() }

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            CyreZaAppBar(controller, "Data Consent", showBackButton = true)
        }
    ) {
        LazyColumn(
            modifier = Modifier.padding(it),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = LocalHorizontalPadding.current)
        ) {
            // The consentDataItemN calls sit directly in the list scope rather than inside item
            // {}, so each adds its own list entries between the rendered items.
            consentDataItem1()

            item {
                CopyTcfButtonItem(model, snackbarController)
            }

            item {
                renderTcfDecoderItem(context, model)
            }

            item {
                // Only raises the flag; the dialog itself is shown further down, outside the list.
                renderShowCmpItem(showDialog = { showCmpDialog = true })
            }

            item {
                renderClearConsentItem(model)
            }

            item {
                renderRejectAllConsentItem(coroutineScope, model)
            }

            item {
                renderForceNoExternalIdItem(model, externalId)
            }

            consentDataItem2()

            item {
                renderConsentStatus(consentData)
            }

            consentDataItem3()

            item {
                renderConsentStatusDetails(consentData)
            }

            consentDataItem4()

            item {
                renderConsentFlags(consentData)
            }

            item {
                ConsentSettingsItem(consentData)
            }

            consentDataItem5()

            item {
                ConsentDetailsItems(consentData)
            }

            consentDataItem6()

            item {
                TcfStringItem(consentData)
            }

            item {
                ConsentUuidItem(consentData)
            }

            item {
                renderVendorConsents(consentData)
            }

            item {
                renderVendorLegitimateInterests(consentData)
            }

            item {
                renderPublisherConsent(consentData)
            }

            item {
                renderPublisherLegitimateInterests(consentData)
            }

            item {
                renderPurposeConsents(consentData)
            }

            item {
                renderPurposeLegitimateInterests(consentData)
            }
        }
    }

    // Each option clears stored consent before setting the testing CMP type, in that order.
    val items = listOf(
        MultiChoiceItem(
            text = "Non Premium/Pure User CMP",
            onClick = {
                model.sourcePointConsentManager.resetConsent()
                model.sourcePointConsentManager.setTestingCmpType(TestingCmpType.NON_PREMIUM_OR_PURE)
            }
        ),
        MultiChoiceItem(
            text = "Premium User CMP",
            onClick = {
                model.sourcePointConsentManager.resetConsent()
                model.sourcePointConsentManager.setTestingCmpType(TestingCmpType.PREMIUM)
            }
        )
    )

    // Shown only while showCmpDialog is true; dismissing clears the flag.
    CyreZaDialog(
        showDialog = showCmpDialog,
        dismissRequest = { showCmpDialog = false },
        dismissOnClickOutside = true,
        title = "Show CMP",
        text = "Please choose which CMP you would like to see.",
        choices = items,
        onDismiss = { showCmpDialog = false }
    )
}
