/*
 * Binds a header row that shows a title and, when editing is allowed, an edit toggle whose label
 * switches between the edit and done strings. bind sets the label at once from the caller's edit
 * state. A click asks the listener for the new state and then slides the label to match it. The
 * holder keeps no mode of its own, so the listener's return value is the only source of the new
 * mode.
 */
package com.belderex.homefeature.view_holders

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.util.ui.AnimationDirection
import com.belderex.core.util.ui.HeaderTextView
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.core.util.ui.slideSwitch
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.OnEditButtonListener

class AllLeaguesHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val titleView = itemView.findViewById<HeaderTextView>(R.id.all_competitions_header_title)!!
    private val editText = itemView.findViewById<TextView>(R.id.edit_favorites_text)
    private val editButton = itemView.findViewById<FrameLayout>(R.id.edit_favorites)


    /**
     * When canEdit is false both edit views are hidden, and the old click handler stays attached
     * to the hidden button.
     */
    fun bind(title: String, canEdit: Boolean, listener: OnEditButtonListener, inEditMode: Boolean) {
        titleView.text = title
        if (canEdit) {
            editText.visibility = View.VISIBLE
            editButton.visibility = View.VISIBLE
            editButton.setOnClickListener {
                // The listener toggles and returns the new mode; the label slides up when entering
                // edit mode and down when leaving it.
                setEditModeWithAnimation(editMode = listener.editButtonClicked())
            }
            setEditMode(inEditMode)
            // The contrast colour is applied only when a theme value exists; otherwise the text
            // keeps whatever colour the recycled view already had.
            val color = (AppModule.themeRepo.getTheme().value)?.let { getHigherContrastColor(it, itemView.context) }
            if (color != null) editText.setTextColor(color)
        } else {
            editText.visibility = View.GONE
            editButton.visibility = View.GONE
        }
    }

    private fun setEditModeWithAnimation(editMode: Boolean) {
        if (editMode) {
            editText.slideSwitch(200, AnimationDirection.UP) {
                editText.text = itemView.context.getString(com.belderex.R.string.all_leagues_done)
            }
        } else {
            editText.slideSwitch(200, AnimationDirection.DOWN) {
                editText.text = itemView.context.getString(com.belderex.R.string.all_leagues_edit)
            }
        }
    }

    /**
     * Sets the label without animation, so rebinding a recycled row does not replay the slide.
     */
    private fun setEditMode(editMode: Boolean) {
        if (editMode) {
            editText.text = itemView.context.getString(com.belderex.R.string.all_leagues_done)
        } else {
            editText.text = itemView.context.getString(com.belderex.R.string.all_leagues_edit)
        }
    }
}
