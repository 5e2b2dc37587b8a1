/*
 * Binds one player's row in a substitution list, running top to bottom over the views found in the
 * holder's itemView. It applies the background first and then either hides the row's content for a
 * placeholder entry or fills in the jersey, name, substitution note, goal icon and card icon. Each
 * optional view gets its visibility set explicitly on both branches, because RecyclerView reuses a
 * holder for other positions and a stale visibility from an earlier bind would otherwise stay.
 */
package com.belderex.matchdetails.view_holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.ui.getHighContrastForegroundColor
import com.belderex.matchdetails.R
import com.belderex.core.models.Player

class SubstitutionRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(player: Player, teamColor: Int, backgroundColor: Int, showDivider: Boolean, context: Context) {
        val jerseyView: ImageView = itemView.findViewById(R.id.substitution_jersey)
        val jerseyNumberTextView: TextView = itemView.findViewById(R.id.substitution_jersey_number)
        val playerNameTextView: TextView = itemView.findViewById(R.id.substitution_player_name)
        val exchangeTextView: TextView = itemView.findViewById(R.id.substitution_exchange_info)

        // The background is set before the placeholder check, so placeholder rows still show the
        // colour even though their content is hidden.
        itemView.setBackgroundColor(backgroundColor)

        // A player named with the literal text "null" is a placeholder. INVISIBLE, rather than
        // GONE, keeps the row's space in the layout, and the early return skips every other view.
        if (player.name == "null") {
            val container: LinearLayout = itemView.findViewById(R.id.substitution_row_container)
            container.visibility = View.INVISIBLE
            return
        }
        // This resets the container to VISIBLE because a reused holder may have been hidden by an
        // earlier placeholder bind.
        itemView.findViewById<LinearLayout>(R.id.substitution_row_container).visibility = View.VISIBLE

        if (showDivider) {
            val divider: View = itemView.findViewById(R.id.substitution_divider)
            divider.visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.substitution_divider).visibility = View.GONE
        }

        playerNameTextView.text = player.name

        jerseyView.setColorFilter(teamColor)
        jerseyNumberTextView.text = player.shirtNumber.toString()
        // The number's text colour is computed from teamColor, so it follows the same colour used
        // to tint the jersey.
        jerseyNumberTextView.setTextColor(getHighContrastForegroundColor(teamColor))

        val substitution = player.substitution
        if (substitution == null) {
            exchangeTextView.visibility = View.GONE
            val exchangeIcon: ImageView = itemView.findViewById(R.id.substitution_exchange_icon)
            exchangeIcon.visibility = View.GONE
        } else {
            // The format string receives the other player's name first and the minute second, so
            // its placeholders must expect them in that order.
            val formatString = context.getString(com.belderex.R.string.substitution_info)
            val substitutionExchange =
                String.format(formatString, substitution.forPlayerName, substitution.minute)
            exchangeTextView.text = substitutionExchange
            exchangeTextView.visibility = View.VISIBLE
            val exchangeIcon: ImageView = itemView.findViewById(R.id.substitution_exchange_icon)
            exchangeIcon.visibility = View.VISIBLE
        }

        val goalView: ImageView = itemView.findViewById(R.id.substitution_scored)
        // Any positive goal count shows one icon. Zero or a negative count hides it.
        goalView.visibility = if (player.scored > 0) View.VISIBLE else View.GONE

        val playerCardImage: ImageView = itemView.findViewById(R.id.substitution_player_card)
        // 2: yellow card, 3: yellow-red card, 4: red card
        playerCardImage.visibility = View.VISIBLE
        when (player.cardType) {
            2 -> playerCardImage.setImageResource(R.drawable.ic_yellow_card)
            3 -> playerCardImage.setImageResource(R.drawable.ic_yellow_red_card)
            4 -> playerCardImage.setImageResource(R.drawable.ic_red_card)
            else -> playerCardImage.visibility = View.GONE
        }
    }

}
