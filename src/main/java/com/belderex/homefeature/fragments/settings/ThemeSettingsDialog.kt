/*
 * Shows a popup that offers to open the theme settings, with its image and texts taken from the
 * theme repository's popup config. The customize button asks HomeActivity to open
 * ThemeSettingsFragment and then dismisses. The close button only dismisses. With no config, the
 * dialog dismisses at once and leaves the layout unfilled.
 */
package com.belderex.homefeature.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.belderex.AppModule
import com.belderex.core.util.ui.HeaderTextView
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.R

class ThemeSettingsDialog : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.theme_settings_dialog, container, false)

        view.findViewById<TextView>(R.id.theme_settings_dialog_customize).setOnClickListener {
            (activity as? HomeActivity)?.settingSelected("ThemeSettingsFragment", getString(com.belderex.R.string.settings_item_manage_colors))
            dismiss()
        }
        view.findViewById<TextView>(R.id.theme_settings_dialog_close).setOnClickListener {
            dismiss()
        }

        val themePopupConfig = AppModule.themeRepo.themePopupConfig
        // With no config, the view is returned without being filled in.
        if (themePopupConfig == null) {
            dismiss()
            return view
        }

        view.findViewById<ImageView>(R.id.theme_settings_dialog_image).apply {
            // Coil loads the image from the config URL and puts it into this ImageView.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(themePopupConfig.imageUrl).target(this).build()
            )
        }
        // The config text replaces the layout's text, including both button labels. The click
        // handlers set above are not affected.
        view.findViewById<HeaderTextView>(R.id.theme_settings_dialog_title).setText(themePopupConfig.title)
        view.findViewById<TextView>(R.id.theme_settings_dialog_message).setText(themePopupConfig.description)
        view.findViewById<TextView>(R.id.theme_settings_dialog_customize).setText(themePopupConfig.buttonYes)
        view.findViewById<TextView>(R.id.theme_settings_dialog_close).setText(themePopupConfig.buttonNo)
        return view
    }
}
