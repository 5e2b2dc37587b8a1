/*
 * Binds one team row for push group selection, showing the name, a logo with a placeholder and a
 * checkbox. The checkbox state is reported, together with the team, to an
 * OnPushGroupTeamClickListener. When debugAllTeamsActive is true, the checkbox shows checked and
 * disabled and no click listeners are set here. Otherwise, taps on the row and on the checkbox
 * both report the new checked state.
 */
package com.belderex.homefeature.view_holders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.util.loadWithCaution
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnPushGroupTeamClickListener
import com.belderex.models.PushGroupTeam

class FavouriteTeamsRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val teamName: TextView = itemView.findViewById(R.id.team_name)
    val checkBox: CheckBox = itemView.findViewById(R.id.team_checkbox)
    val teamImage: ImageView = itemView.findViewById(R.id.team_logo)

    fun bind(team: PushGroupTeam, check: Boolean, listener: OnPushGroupTeamClickListener, debugAllTeamsActive: Boolean) {
        teamName.text = team.name
        val needsInvertedImages = teamName.context.resources.getString(com.belderex.R.string.needs_inverted_images)
        teamImage.loadWithCaution(Constants.getTeamIconUrl(team.id, 64, needsInvertedImages)) {
            // The placeholder drawable shows until the icon is loaded, and the loaded image then
            // fades in.
            placeholder(com.belderex.R.drawable.logo_placeholder)
            crossfade(true)
        }

        if (debugAllTeamsActive) {
            checkBox.isChecked = true
            checkBox.isEnabled = false
        } else {
            checkBox.isChecked = check
            checkBox.setOnClickListener {
                // The checkbox has already toggled itself when this runs, so isChecked holds the
                // new state.
                listener.onPushGroupTeamClicked(team, checkBox.isChecked)
            }
        }

        checkBox.contentDescription = "${team.name} notifications"

        AppModule.themeRepo.applyCurrentTheme(itemView.context, checkBox)
        if (!debugAllTeamsActive) {
            itemView.setOnClickListener {
                // A row tap flips the checkbox by hand first, so the listener again receives the
                // new state.
                checkBox.isChecked = !checkBox.isChecked
                listener.onPushGroupTeamClicked(team, checkBox.isChecked)
            }
        }
        
        // Accessibility: Set content description for the entire item
        itemView.contentDescription = "Select ${team.name}"
    }
}
