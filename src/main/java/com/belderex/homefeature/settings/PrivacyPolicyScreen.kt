/*
 * Renders the privacy policy screen: a scaffold with an app bar above a scrollable column holding
 * a header and a card with hint text, a button that opens the privacy statement, and an optional
 * privacy settings button. All text and the link come from PrivacyPolicyViewModel, which reads
 * them from remote config whenever they are asked for. The click handlers use the view model's
 * analytics, consent and premium objects directly. A page impression is logged on every resume,
 * and tapping the statement button logs an event after the view intent is started.
 */
package com.belderex.homefeature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.LargeButton
import com.belderex.ui.basics.RichText
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavigation
import com.cyreza.core.ui.components.button.ButtonSize
import com.cyreza.core.ui.components.button.ButtonState
import com.cyreza.core.ui.components.button.ButtonStyle
import com.cyreza.core.ui.components.button.CustomButton
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * The defaults take the nav controller from LocalNavigation, a Hilt-provided view model and the
 * current Context, so callers normally pass nothing but may supply their own.
 */
@Composable
fun PrivacyPolicyScreen(
    controller: NavController = LocalNavigation.current.navController,
    model: PrivacyPolicyViewModel = hiltViewModel(),
    context: Context = LocalContext.current
) {
    // Logs the page impression whenever the screen resumes.
    ComposeLifecycle(onResume = {
        model.analytics.logPageImpression("privacy", model.analytics.previousOrigin)
    })

    // Held as a lambda so the Scaffold composes the app bar in its own slot, and the title string
    // is resolved at that point.
    val topBar: @Composable () -> Unit = {
        CyreZaAppBar(
            controller,
            stringResource(R.string.privacy_policy_title),
            elevation = 4.dp
        )
    }

    val backgroundColor = CyreZaTheme.colors.background

    Scaffold(topBar = topBar, backgroundColor = backgroundColor) { paddingValues ->

        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // The padded, vertically scrolling column keeps long hint text reachable on small
            // screens, and the true argument keeps scrolling enabled.
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalHorizontalPadding.current)
                    .verticalScroll(rememberScrollState(), true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    HeaderTitle(title = stringResource(R.string.privacy_policy_header))

                    SquareCard {
                        Column(
                            modifier = Modifier.padding(8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {

                            // The hint is fetched from the view model on each recomposition,
                            // because nothing here stores it in remembered state.
                            RichText(text = model.getPrivacyHintText(), modifier = Modifier.padding(8.dp))

                            // The link is read at tap time, so the next tap uses whatever value
                            // remote config holds then. The analytics event is logged only after
                            // startActivity returns.
                            LargeButton(title = stringResource(R.string.privacy_statement_button), onClick = {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(model.getPrivacyStatementLink())
                                    )
                                )
                                model.analytics.logEvent("open_privacy_statement")
                            })

                            // Shown only when the remote popup flag is on, the consent manager
                            // reports that GDPR applies and no subscription is active. All three
                            // checks run again on every recomposition.
                            if (model.isPrivacyButtonVisible() && !model.premiumManager.isSubscriptionActive()) {
                                CustomButton(
                                    text = stringResource(R.string.privacy_settings_button),
                                    style = ButtonStyle.OUTLINE,
                                    state = ButtonState.ENABLED,
                                    size = ButtonSize.LARGE,
                                    onClick = {
                                        model.consentManager.showConsentIfNeeded(true)
                                        if ((model.premiumManager.isSubscriptionActive() || model.premiumManager.isPureActive())) {
                                            // The consent request above is always made. This long
                                            // toast follows only when one of the two premium
                                            // checks reports active at tap time.
                                            Toast.makeText(context,
                                                com.belderex.homefeature.R.string.privacy_settings_toast,
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
