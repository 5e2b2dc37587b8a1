/*
 * Binds one selectable competition row showing its name, logo and a checkbox, and reports taps to
 * an OnCompetitionClickListener. A tap on the row and a tap on the checkbox both end in the same
 * callback, which gets the competition only. The listener therefore does not learn the new checked
 * state from this call.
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
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.models.coredata.Competition

class FavouriteCompetitionRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val competitionName: TextView = itemView.findViewById(R.id.competition_name)
    val checkBox: CheckBox = itemView.findViewById(R.id.competition_checkbox)
    val competitionLogo: ImageView = itemView.findViewById(R.id.competition_logo)

    fun bind(competition: Competition, checked: Boolean, listener: OnCompetitionClickListener) {
        competitionName.text = competition.name
        checkBox.isChecked = checked
        
        // Accessibility: checkbox content description
        checkBox.contentDescription = "${competition.name} on home screen"
        
        // The string resource is passed unchanged to Constants.getCompetitionIconUrl, together
        // with the competition id and size 64.
        val needsInvertedImages = competitionName.context.resources.getString(com.belderex.R.string.needs_inverted_images)
        competitionLogo.loadWithCaution(Constants.getCompetitionIconUrl(competition.id, 64, needsInvertedImages))
        itemView.setOnClickListener {
            // A row tap does not reach the checkbox, so its state is flipped here by hand before
            // the listener is told.
            checkBox.isChecked = !checkBox.isChecked
            listener.onCompetitionClicked(competition)
        }
        
        // Accessibility: Set content description for the entire item
        itemView.contentDescription = "Select ${competition.name}"
        
        checkBox.setOnClickListener {
            // The checkbox toggles itself on click, so only the callback is needed here.
            listener.onCompetitionClicked(competition)
        }

        // The theme is applied to the checkbox again on every bind.
        AppModule.themeRepo.applyCurrentTheme(itemView.context, checkBox)
    }
}
