// Stand-in for the SuperAwesome ads SDK, which no registry serves: called members only; every load ends with adEmpty (no fill).
package tv.superawesome.lib.sabumperpage

import android.graphics.drawable.Drawable

object SABumperPage {
    @JvmStatic fun overrideName(name: String) {}
    @JvmStatic fun overrideLogo(logo: Drawable) {}
}
