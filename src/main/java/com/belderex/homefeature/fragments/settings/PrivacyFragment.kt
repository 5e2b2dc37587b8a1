/*
 * Builds the privacy settings screen: an HTML hint text, a button that opens the privacy statement
 * link in a browser, and a consent-editing button that is hidden when the ad library does not
 * allow it. All views are found and wired in onCreateView, and the theme is applied to both
 * buttons after their listeners and visibility are set. onResume logs a page impression every time
 * the screen comes back to the foreground.
 */
package com.belderex.homefeature.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.util.ui.disappear
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnSettingClickListener

class PrivacyFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading these before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gdprButton: Button
    private lateinit var gdprInfo: TextView
    private lateinit var privacySettingsButton: Button

    var click = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewLayout =
            inflater.inflate(
                R.layout.privacy_fragment,
                container, false
            )


        gdprInfo = viewLayout.findViewById<TextView>(R.id.gdpr_text)!!
        gdprButton = viewLayout.findViewById<Button>(R.id.gdpr_button)!!
        privacySettingsButton = viewLayout.findViewById<Button>(R.id.privacy_settings)!!

        var gdprInfoText: Spanned?


        gdprInfoText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                AppModule.firebase.getString("privacy_statement_hint_text"),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(AppModule.firebase.getString("privacy_statement_hint_text"))
        }

        gdprInfo.text = gdprInfoText

        // The link is read when the button is tapped, not when the view is built. If no app can
        // handle the ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
        gdprButton.setOnClickListener {
            AppModule.firebase.analytics().logBounceApp(
                "open_privacy_statement"
            )

            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(AppModule.firebase.getString("privacy_statement_cta_link"))
            )
            startActivity(browserIntent)
        }
            
            // The visibility check runs only once per view creation, so the button state does not
            // change while the screen stays open.
            if (!AdLibraryService.canShowConsentButton()) {
                privacySettingsButton.disappear()
            }

            privacySettingsButton.setOnClickListener {
                AdLibraryService.editConsent(requireActivity())
            }

        // The spread operator passes the array as varargs, so both buttons get the current theme.
        AppModule.themeRepo.applyCurrentTheme(requireContext(), *arrayOf(gdprButton, privacySettingsButton))

        // The cast throws ClassCastException unless the host context implements
        // OnSettingClickListener.
        val contextActivity: OnSettingClickListener = context as OnSettingClickListener
        // Empty listener so taps on the background are consumed
        viewLayout.setOnClickListener { }

        return viewLayout
    }

    /**
     * This runs on each resume, not only on first creation, so returning to the screen logs
     * another impression.
     */
    override fun onResume() {
        super.onResume()
        // analytics
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression(
            "privacy",
            analytics.currentOrigin,
        )
    }

    companion object {
        const val TAG = "PrivacyFragment"

        private const val SCREEN_NAME = "settings-privacy"
    }

}
