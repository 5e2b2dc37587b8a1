/*
 * Binds the footer row of a home list: it sets the label, forwards taps anywhere on the row to the
 * given callback, tints the card and label from the current theme if one is present, and then
 * passes the card to the theme repository.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.homefeature.R

class HomeTodayFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.home_today_more_text)

    fun bind(text: String, onClick: () -> Unit) {
        textView.text = text
        itemView.setOnClickListener { onClick() }

        // When the theme value is null, the manual tinting is skipped and only the
        // applyCurrentTheme call below runs.
        AppModule.themeRepo.getTheme().value?.let {
            itemView.findViewById<CardView>(R.id.home_today_more_button)
                .setCardBackgroundColor(it.primaryColor)
            itemView.findViewById<TextView>(R.id.home_today_more_text)
                .setTextColor(it.secondaryColor)
        }

        AppModule.themeRepo.applyCurrentTheme(itemView.context, itemView.findViewById<CardView>(R.id.home_today_more_button))
    }
}
