/*
 * Shows the app logo, choosing the German artwork when the app's language is German and a dark
 * version when dark is true.
 */
package com.belderex.ui.composables.common

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Box
import com.belderex.core.R
import com.belderex.ui.composables.getAppLocale

@Composable
internal fun WidgetAppLogo(
    dark: Boolean = false,
    modifier: GlanceModifier = GlanceModifier,
) {
    Box(modifier = modifier) {
        val context = androidx.glance.LocalContext.current
        // On Android 13 and later this uses the first per-app locale if one is set; otherwise it
        // uses the default locale.
        val locale = context.getAppLocale()
        // Upper-cased so the check against "DE" matches the lower-case codes that Locale gives.
        val language = locale.language.uppercase()
        Image(
            provider = ImageProvider(
                if (language == "DE")
                    if (dark) R.drawable.app_logo_de_dark else R.drawable.app_logo_de
                else
                    if (dark) R.drawable.app_logo_dark else R.drawable.app_logo
            ),
            contentDescription = "",
        )
    }
}
