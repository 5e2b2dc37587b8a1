/*
 * Binds one row of a rounds list, showing the round title, a date string, a checked radio button
 * for the selected round and a marker for the current round. A selectable row gets the default
 * title color, and both its radio button and its whole row report the 1-based position to the
 * listener. A row that can't be selected gets the divider color, a disabled radio button and a
 * no-op row click. The theme is applied to the radio button at the end of every bind.
 */
package com.belderex.competitionfeature.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.interfaces.OnRoundsClickListener
import com.belderex.models.Round

class RoundsRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Views are looked up once per holder and reused on every bind of a recycled row.
     */
    val radioBtn = itemView.findViewById<RadioButton>(R.id.radio_button)
    val currentRoundBall = itemView.findViewById<ImageView>(R.id.current_round)
    val roundTitle = itemView.findViewById<TextView>(R.id.round_title)
    val roundDate = itemView.findViewById<TextView>(R.id.round_dates)
    val row = itemView.findViewById<ConstraintLayout>(R.id.rounds_row_holder)

    fun bind(
        round: Round,
        roundDates: String,
        isCurrentSelectedRound: Boolean,
        currentRound: Boolean,
        selectable: Boolean,
        listener: OnRoundsClickListener
    ) {
        roundTitle.text = round.title
        radioBtn.isChecked = isCurrentSelectedRound
        roundDate.text = roundDates
        currentRoundBall.isVisible = currentRound
        radioBtn.isEnabled = selectable
        if (selectable) {
            roundTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.belderex.R.color.default_text_color
                )
            )
            radioBtn.setOnClickListener {
                // The position is read when the click happens, not at bind time, and is shifted to
                // 1-based, so the third row (adapterPosition 2) reports 3.
                listener.onRoundClicked(adapterPosition + 1)
            }
            row.setOnClickListener {
                listener.onRoundClicked(adapterPosition + 1)
            }
        } else {
            roundTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.belderex.R.color.divider_text_color
                )
            )
            // Holders are recycled, so the row's click handler from an earlier selectable bind has
            // to be replaced here; the radio button keeps its old handler but is disabled above.
            row.setOnClickListener { }
        }
        // This runs after every bind, so a reused radio button is restyled too.
        AppModule.themeRepo.applyCurrentTheme(itemView.context, radioBtn)
    }
}
