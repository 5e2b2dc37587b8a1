/*
 * Fills one punishment row with a team badge, the team name, the number of points deducted and an
 * optional divider.
 */
package com.belderex.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.Constants
import com.belderex.R
import com.belderex.core.util.loadWithCaution
import com.belderex.models.PunishmentDetail

class PunishmentRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val teamBadge: ImageView = itemView.findViewById(R.id.punishment_badge)
    val teamName: TextView = itemView.findViewById(R.id.team_punished)
    val pointsDeducted: TextView = itemView.findViewById(R.id.point_deduction)
    val divider: View = itemView.findViewById(R.id.punishment_item_seperator_line)

    fun bind(punishmentDetail: PunishmentDetail, showDivider: Boolean) {
        // Loads a 256-size team icon, whose URL also depends on the needs_inverted_images
        // resource; the placeholder shows until the image arrives and then crossfades out.
        teamBadge.loadWithCaution(Constants.getTeamIconUrl(punishmentDetail.id, 256, teamBadge.context.resources.getString(R.string.needs_inverted_images))) {
            this.placeholder(R.drawable.logo_placeholder)
            this.crossfade(true)
        }
        teamName.text = punishmentDetail.teamName
        pointsDeducted.text = punishmentDetail.points.toString()
        // INVISIBLE rather than GONE keeps the divider's space, so every row has the same height.
        divider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE
    }
}
