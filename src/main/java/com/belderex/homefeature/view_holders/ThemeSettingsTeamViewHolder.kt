/*
 * Binds one team row in the theme settings and loads the team's inverted icon. The team's primary
 * color goes on the card and behind the logo, and a secondary color goes on the name and the check
 * mark. The check shows only for the team whose id matches the current TeamTheme. A tap reports
 * the team and its adapter position to the listener and raises the card.
 */
package com.belderex.homefeature.view_holders

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.getHighContrastForegroundColor
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.ThemeSettingsTeamAdapter
import com.belderex.models.PushGroupTeam
import com.belderex.models.TeamTheme

/**
 * ViewHolder for a team row in the theme settings.
 */
class ThemeSettingsTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val teamName: TextView = itemView.findViewById(R.id.team_name)
    private val teamImage: ImageView = itemView.findViewById(R.id.team_logo)
    private val card: CardView = itemView.findViewById(R.id.row_theme_card)
    private val check: ImageView = itemView.findViewById(R.id.row_theme_check)

    fun bind(team: PushGroupTeam, listener: ThemeSettingsTeamAdapter.OnThemeSettingsTeamClickListener, position: Int) {
        teamName.text = team.name

        teamImage.loadWithCaution(
            Constants.getTeamIconUrl(team.id, 64, "/inverted")
        ) {
            placeholder(com.belderex.R.drawable.logo_placeholder)
            crossfade(true)
        }

        // A null or blank primaryColor falls back to app_bar_color. Any other value goes to
        // Color.parseColor, which accepts a form like "#1A2B3C" and throws
        // IllegalArgumentException on text it can't parse.
        val primaryColor: Int
        if (!team.primaryColor.isNullOrBlank())
            primaryColor = Color.parseColor(team.primaryColor)
        else
            primaryColor = ContextCompat.getColor(itemView.context, com.belderex.R.color.app_bar_color)

        val secondaryColor: Int
        if (!team.secondaryColor.isNullOrBlank())
            secondaryColor = Color.parseColor(team.secondaryColor)
        else
            // We need some highly contrasting color when there is no dedicated secondary color.
            secondaryColor = getHighContrastForegroundColor(primaryColor)

        // Both primary-colored views and both secondary-colored views are set together, so the
        // name and check mark are always drawn against the primary color.
        teamImage.backgroundTintList = ColorStateList.valueOf(primaryColor)
        card.setCardBackgroundColor(primaryColor)
        teamName.setTextColor(secondaryColor)
        check.imageTintList = ColorStateList.valueOf(secondaryColor)

        // Elevation is reset to 2 on every bind, so the card doesn't keep the raised value of 10
        // from an earlier tap.
        card.elevation = 2f

        itemView.setOnClickListener {
            listener.onThemeSettingsTeamClicked(team, position)
            card.elevation = 10f
        }

        itemView.contentDescription = "Select ${team.name}"

        // The theme is read once per bind. Any theme that isn't a TeamTheme hides the check on
        // every row.
        val currentSelection = AppModule.themeRepo.getTheme().value
        check.visibility = if (currentSelection is TeamTheme && currentSelection.teamId == team.id) View.VISIBLE else View.GONE
    }
}
