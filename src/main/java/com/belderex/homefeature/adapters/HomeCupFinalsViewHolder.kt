/*
 * Shows a titled cup-finals block whose rows list final rounds, each with a title, a date line, a
 * round icon and a click that reports the round to the listener. bind installs a
 * LinearLayoutManager that refuses vertical scrolling and a fresh FinalsAdapter on every call, so
 * the inner list moves with the outer list instead of scrolling by itself. FinalsAdapter holds a
 * fixed list and passes each CupFinal, together with the shared listener, to a
 * FinalsRowViewHolder.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.core.models.CupFinal
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Locale

class HomeCupFinalsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.cup_finals_title)
    private val finalRoundsList = itemView.findViewById<RecyclerView>(R.id.cup_finals_list)

    fun bind(
        titleText: String,
        finals: List<CupFinal>,
        listener: CupMatchesClickListener
    ) {
        title.text = titleText
        finalRoundsList.layoutManager = object : LinearLayoutManager(itemView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        finalRoundsList.adapter = FinalsAdapter(finals, listener)
    }

    class FinalsAdapter(
        private val finals: List<CupFinal>,
        private val listener: CupMatchesClickListener
    ): RecyclerView.Adapter<FinalsRowViewHolder>(){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FinalsRowViewHolder = FinalsRowViewHolder(
            parent.inflate(R.layout.cup_finals_row)
        )

        override fun getItemCount(): Int = finals.size

        override fun onBindViewHolder(holder: FinalsRowViewHolder, position: Int) {
            holder.bind(finals[position], listener)
        }
    }

    class FinalsRowViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.cup_finals_row_title)
        private val icon = itemView.findViewById<ImageView>(R.id.cup_finals_row_icon)
        private val subline = itemView.findViewById<TextView>(R.id.cup_finals_row_subline)
        fun bind(
            cupFinal: CupFinal,
            listener: CupMatchesClickListener
        ) {
            title.text = cupFinal.title
            // The start date always shows. " - end" is appended only when scheduleEnd is non-null;
            // otherwise the text ends with the space after the start date.
            subline.text =
                "${formatDate(cupFinal.scheduleStart)} ${cupFinal.scheduleEnd?.let { "- ${formatDate(it)}" } ?: ""}"
            icon.setImageResource(
                when(cupFinal.roundNumber.toInt()){
                    //achtzehntelfinale to finale
                    4 -> com.belderex.R.drawable.ic_achzehntelfinale
                    5 -> com.belderex.R.drawable.ic_viertelfinale
                    6 -> com.belderex.R.drawable.ic_halbfinale
                    7 -> com.belderex.R.drawable.ic_trophy
                    else -> {
                        com.belderex.R.drawable.ic_competitions
                    }
                }
            )

            itemView.setOnClickListener {
                // Passes -1 in the first slot and the round number in the second, the reverse of
                // HomeCupGroupViewHolder, with the fourth argument set to true.
                listener.onCupGroupClicked(
                    -1,
                    cupFinal.roundNumber.toInt(),
                    cupFinal.title,
                    true,
                    false
                )
            }

        }

        /**
         * Reads yyyy-MM-dd and writes the day, a dot and the full month name in the default
         * locale. If parse yields null, the input string is returned unchanged.
         */
        private fun formatDate(dateString: String): String {
            val parsedDate = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
            parsedDate?.let {date ->
                return SimpleDateFormat("dd. MMMM", Locale.getDefault()).format(date)
            }
            return dateString
        }
    }
}
