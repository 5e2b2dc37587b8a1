/*
 * Builds a debug screen that lists the current consent data and offers rows to copy, decode,
 * clear, reject or force-show the consent dialog. The view model's consent flow and external-id
 * LiveData are turned into Compose state and handed to helper objects, and each `item` call adds
 * one entry to a lazy column. Consent data is fetched when the screen enters composition. A
 * boolean state shared between the show-CMP row and the dialog at the end decides whether the CMP
 * chooser is visible.
 */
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

// The consent items read the debug consent data under this name.
typealias ConsentData = com.belderex.homefeature.settings.model.DebugConsentData

@Composable
fun DebugConsentDataScreen(
    controller: NavController = LocalNavController.current.navController,
    model: DebugSettingsViewModel = hiltViewModel(),
    snackbarController: SnackbarController = LocalSnackbarController.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Collection pauses while the lifecycle is below STARTED. The State object itself is passed
    // down, not its value, so each row reads the latest consent data when it recomposes.
    val consentData = model.consentState.collectAsStateWithLifecycle()
    // Until the LiveData emits, this state holds `false`.
    val externalId = model.externalIdLiveData.observeAsState(false)
    // The state is kept as an object so the show-CMP row can receive the same instance. The
    // delegate on the next line lets the dialog read and reset that same flag.
    val showCmpDialogState = remember { mutableStateOf(false) }
    var showCmpDialog by showCmpDialogState

    // With the constant `Unit` key, the fetch runs once per entry into composition. Recompositions
    // do not repeat it, but leaving and returning to the screen fetches again.
    LaunchedEffect(Unit) { model.fetchConsentData() }

    // The reject-all row gets this scope, which is cancelled when this screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            CyreZaAppBar(controller, "Data Consent", showBackButton = true)
        }
    ) {
        // The Scaffold's inner padding is applied here so the first row is not drawn under the app
        // bar.
        LazyColumn(
            modifier = Modifier.padding(it),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = LocalHorizontalPadding.current)
        ) {
            item(content = consentDataItem1)

            item {
                // The helper returns a function, which is invoked with the item scope as its
                // argument.
                CopyTcfButtonContent(model, snackbarController)(this)
            }

            item {
                TcfDecoderItem(context, model).renderTcfDecoderItem(this)
            }

            item {
                ShowCmpItem(showCmpDialogState).renderShowCmpItem(this)
            }

            item {
                with(ClearConsentDataItem(model)) { renderClearConsentItem() }
            }

            item {
                with(RejectAllConsentItem(coroutineScope, model)) { renderRejectAllConsentItem() }
            }

            item {
                with(ForceNoExternalIdItem(model, externalId)) { renderForceNoExternalIdItem() }
            }

            item(content = consentDataItem2)

            item {
                with(ConsentStatusItem(consentData)) { renderConsentStatus() }
            }

            item(content = consentDataItem3)

            item {
                AdjustStatusItem(consentData)
            }

            item(content = consentDataItem4)

            item {
                NonPersonalizedAdsItem(consentData)
            }

            item {
                ConsentSettingsContent(consentData)(this)
            }

            item(content = sourcePointStatusItem)

            item {
                ConsentDetailsContent(consentData)(this)
            }

            item(content = consentStatusItem)

            item {
                TcfStringContent(consentData)(this)
            }

            item {
                ConsentUuidContent(consentData)(this)
            }

            item {
                VendorConsentsItem(consentData).renderVendorConsents(this)
            }

            item {
                VendorLegitimateInterestsItem(consentData).renderVendorLegitimateInterests(this)
            }

            item {
                PublisherConsentItem(consentData).renderPublisherConsent(this)
            }

            item {
                PublisherLegitimateInterestsItem(consentData).renderPublisherLegitimateInterests(this)
            }

            item {
                PurposeConsentsItem(consentData).renderPurposeConsents(this)
            }

            item {
                PurposeLegitimateInterestsItem(consentData).renderPurposeLegitimateInterests(this)
            }
        }
    }

    // Each choice clears the stored consent data before forcing the test CMP, so the dialog is
    // shown without earlier answers. This list is rebuilt on every recomposition.
    val items = listOf(
        MultiChoiceItem(
            text = "Non Premium/Pure User CMP",
            onClick = {
                model.sourcePointConsentManager.clearConsentData()
                model.sourcePointConsentManager.forceShowCmpForTesting(TestingCmpType.NON_PREMIUM_OR_PURE)
            }
        ),
        MultiChoiceItem(
            text = "Premium User CMP",
            onClick = {
                model.sourcePointConsentManager.clearConsentData()
                model.sourcePointConsentManager.forceShowCmpForTesting(TestingCmpType.PREMIUM)
            }
        )
    )

    // The dialog is placed outside the Scaffold. It is shown while the shared flag is true. Both
    // the dismiss request and `onDismiss` set the flag back to false, so either path hides the
    // dialog.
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
