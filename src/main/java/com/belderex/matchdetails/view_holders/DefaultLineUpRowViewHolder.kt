/*
 * Fills one player row in a nested line-up list. It sets the player name and a jersey icon tinted
 * with the team colour that shows the shirt number, plus icons for substitution, goal and card. A
 * player whose name is the literal string "null" gets a row that keeps its space but shows
 * nothing.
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

class DefaultLineUpRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        player: Player,
        teamColor: Int,
        backgroundColor: Int,
        showDivider: Boolean,
        context: Context
    ) {
        // Each !! throws a NullPointerException if the row layout lacks that id. These views are
        // looked up again on every bind instead of being stored in fields.
        val substitutionJersey = itemView.findViewById<ImageView>(R.id.substitution_jersey)!!
        val substitutionJerseyNumber = itemView.findViewById<TextView>(R.id.substitution_jersey_number)!!
        val substitutionPlayer = itemView.findViewById<TextView>(R.id.substitution_player_name)!!
        val substitutionExchangeInfo = itemView.findViewById<TextView>(R.id.substitution_exchange_info)!!
        // The background is set before the early return, so even an empty row takes the colour
        // passed in by the caller.
        itemView.setBackgroundColor(backgroundColor)

        if (player.name == "null") {
            // INVISIBLE rather than GONE keeps the space the row's content takes.
            itemView.findViewById<LinearLayout>(R.id.substitution_row_container).visibility = View.INVISIBLE
            return
        }
        // The container is made visible again here, because a recycled row may have been hidden by
        // an earlier bind.
        itemView.findViewById<LinearLayout>(R.id.substitution_row_container).visibility = View.VISIBLE

        if (showDivider) {
            itemView.findViewById<View>(R.id.substitution_divider).visibility = View.VISIBLE
        } else {
            // GONE removes the divider's space as well as hiding it.
            itemView.findViewById<View>(R.id.substitution_divider).visibility = View.GONE
        }

        substitutionPlayer.text = player.name
        substitutionJersey.setColorFilter(teamColor)
        substitutionJerseyNumber.text = player.shirtNumber.toString()
        // The number's text colour is taken from getHighContrastForegroundColor applied to the
        // same team colour that tints the jersey.
        substitutionJerseyNumber.setTextColor(getHighContrastForegroundColor(teamColor))
        // This row always hides the exchange info text.
        substitutionExchangeInfo.visibility = View.GONE

        // The exchange icon shows whenever substitution is non-null, whatever that object holds.
        if (player.substitution == null) {
            itemView.findViewById<ImageView>(R.id.substitution_exchange_icon).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.substitution_exchange_icon).visibility = View.VISIBLE
        }

        // Any positive scored count shows the single goal icon. For example, 1 and 3 goals look
        // the same.
        itemView.findViewById<ImageView>(R.id.substitution_scored).visibility =
            if (player.scored > 0) View.VISIBLE else View.GONE

        // 2: yellow, 3: yellow-red, 4: red
        itemView.findViewById<ImageView>(R.id.substitution_player_card)!!.visibility = View.VISIBLE
        // The card icon was made visible just above, and only the else branch hides it. This way a
        // recycled row that showed a card never keeps it for a player whose cardType is, for
        // example, 0 or 1.
        when (player.cardType) {
            2 -> {
                itemView.findViewById<ImageView>(R.id.substitution_player_card)!!
                    .setImageResource(R.drawable.ic_yellow_card)
            }
            3 -> {
                itemView.findViewById<ImageView>(R.id.substitution_player_card)!!
                    .setImageResource(R.drawable.ic_yellow_red_card)
            }
            4 -> {
                itemView.findViewById<ImageView>(R.id.substitution_player_card)!!
                    .setImageResource(R.drawable.ic_red_card)
            }
            else -> {
                itemView.findViewById<ImageView>(R.id.substitution_player_card)!!.visibility = View.GONE
            }
        }
    }
}
