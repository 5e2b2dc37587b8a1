/*
 * Shows a bottom sheet confirming that a match was added to a widget. When no widget is pinned yet
 * and the model reports that pinning is supported, the sheet offers to pin one instead. The pinned
 * flag starts false and is filled in once by a launched effect, so until that runs the sheet's
 * text depends only on pin support. A confirm tap goes to onConfirmClicked, which either asks the
 * model to pin a widget and navigates up from its callback, or navigates up straight away.
 */
package com.belderex.matchdetails.compose

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel
import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.navigation.WidgetConfirmationBottomSheet

@Composable
fun ConfirmMatchAddedToWidget(
    model: MatchWidgetConfirmationViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    val navigationController = LocalNavigationController.current.navController

    var isPinned by remember { mutableStateOf(false) }

    // With a Unit key, the pinned check runs only when the composable enters composition, not on
    // each recomposition.
    LaunchedEffect(key1 = Unit, block = {
        isPinned = model.isWidgetPinned(context)
    })

    val canPinWidget = !isPinned && model.isWidgetPinSupported()

    val headline = stringResource(id = R.string.widget_confirmation_headline)
    // The body and button text both follow canPinWidget, so they switch together once the pinned
    // check finishes.
    val body = if (canPinWidget) stringResource(
        id = R.string.widget_confirmation_body_pin
    ) else stringResource(id = R.string.widget_confirmation_body)

    val confirmButtonText =
        stringResource(id = if (canPinWidget) R.string.widget_confirmation_pin_button else R.string.widget_confirmation_ok_button)

    WidgetConfirmationBottomSheet(headline, body, confirmButtonText) {
        onConfirmClicked(canPinWidget, model, context, navigationController)
    }
}

private fun onConfirmClicked(
    canPinWidget: Boolean,
    model: MatchWidgetConfirmationViewModel,
    context: Context,
    navigationController: NavController
) {
    // The pin request is only attempted on API 26 (O) and later. Below that, or when pinning is
    // not offered, the sheet just closes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && canPinWidget) {
        model.requestPinWidget(
            context
        ) {
            // Navigation waits for the model's callback, so the sheet stays open until the model
            // calls it.
            navigateBack(navigationController)
        }
    } else {
        navigationController.navigateUp()
    }
}

private fun navigateBack(navigationController: NavController) {
    navigationController.navigateUp()
}
