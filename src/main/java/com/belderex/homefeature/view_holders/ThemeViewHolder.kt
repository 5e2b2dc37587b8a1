/*
 * Shows one theme option as a tinted circle with an icon and a check mark, and hands taps to the
 * adapter's click listener. bind first colours the circle, loads the icon and sets the tap action
 * according to whether the item is a CyreZaTheme or a TeamTheme. It then decides the check mark
 * from the theme currently held by AppModule.themeRepo, and that last step sets the final
 * visibility. A TeamTheme whose colours contrast poorly is sent to the listener as a copy with a
 * new secondary colour.
 */
package com.belderex.homefeature.view_holders

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.getHighContrastForegroundColor
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.ThemeAdapter
import com.belderex.models.TeamTheme
import com.belderex.models.Theme
import com.belderex.models.CyreZaTheme
import com.belderex.models.UserTheme

class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes construction throw at once if the inflated layout lacks this view.
     */
    private val circle = view.findViewById<ConstraintLayout>(R.id.circular_background)!!
    private val icon = view.findViewById<ImageView>(R.id.icon)!!
    private val check = view.findViewById<ImageView>(R.id.theme_item_check_color)

    fun bind(item: Theme, listener: ThemeAdapter.OnThemeClickListener) {
        check.visibility = View.GONE

        // Every theme starts tinted with its app bar colour. The CyreZa branch then replaces
        // this with the app's own app bar colour.
        circle.backgroundTintList = ColorStateList.valueOf(item.appBarColor)
        // Kept for the final check-mark decision at the end of bind.
        val isCyreZa = item is CyreZaTheme

        if (isCyreZa) {

            circle.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belderex.R.color.app_bar_color
                    )
                )
            // Loads the launcher image through Coil's shared image loader straight into icon.
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context)
                    .data(com.belderex.R.drawable.ic_launcher_png)
                    .target(icon)
                    .build()
            )
            check.visibility = if (AppModule.themeRepo.getTheme().value != null &&
                AppModule.themeRepo.getTheme().value is CyreZaTheme)
                View.VISIBLE else View.GONE

            // The tap shows this row's check immediately, without waiting for the list to rebind.
            circle.setOnClickListener {
                listener.onThemeClicked(item)

                check.visibility = View.VISIBLE
            }

        } else if (item is TeamTheme) {

            // Loads the team icon at size 64 with the "/inverted" suffix in its URL, crossfading
            // when it arrives.
            icon.loadWithCaution(Constants.getTeamIconUrl(item.teamId, 64, "/inverted")) {
                crossfade(true)
            }
            check.visibility =
                if (AppModule.themeRepo.getFavoriteTeamId() == item.teamId) View.VISIBLE else View.GONE

            circle.setOnClickListener {
                // Low-contrast team colours get a readable foreground colour
                listener.onThemeClicked(
                    if (ColorUtils.calculateContrast(item.secondaryColor, item.primaryColor) < 3.5)
                        item.copy(secondaryColor = getHighContrastForegroundColor(item.primaryColor, 4.5))
                    else item
                )
                check.visibility = View.VISIBLE
            }
        }

        val currentTheme = AppModule.themeRepo.getTheme().value
        // A null current theme hides the check. Otherwise it shows only when the current theme
        // matches this row: CyreZa to CyreZa, or a TeamTheme with the same teamId.
        check.visibility = currentTheme?.let {
            when {
                it is CyreZaTheme && isCyreZa -> View.VISIBLE
                it is TeamTheme && item is TeamTheme -> if (it.teamId == item.teamId) View.VISIBLE else View.GONE

                // When a UserTheme is applied, a team row is checked only if the repo has a
                // favourite team, shows it, and that team's id matches this one.
                item is TeamTheme && it is UserTheme -> AppModule.themeRepo.let { repo -> if (repo.favoriteTeamAvailable() && repo.showFavoriteTeam() && repo.getFavoriteTeamId() == item.teamId) View.VISIBLE else View.GONE }
                else -> View.GONE
            }
        } ?: View.GONE
        // compositeColors lays translucent black over the item's primary colour, so the check is
        // tinted a darker shade of that colour.
        check.imageTintList = ColorStateList.valueOf(ColorUtils.compositeColors(0x30000000, item.primaryColor))

    }

}
