/*
 * Binds the home error state: the button calls the given refresh lambda. When the theme repository
 * holds a theme, one tint is applied to the image tint, the button text and the button background.
 * That tint comes from getHigherContrastColor, fed the theme's primary and secondary colours plus
 * the app background and primary colours. If the value is null, the views keep whatever colours
 * they already had.
 */
package com.belderex.homefeature.adapters

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.homefeature.R

class HomeDataErrorViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {
    private val button = itemView.findViewById<Button>(R.id.home_empty_state_button)
    private val imageView = itemView.findViewById<ImageView>(R.id.home_empty_state_image)

    fun bind(refresh: () -> Unit) {
        button.setOnClickListener {
            refresh()
        }

        AppModule.themeRepo.getTheme().value?.let {
            val tint = getHigherContrastColor(
                it.primaryColor,
                it.secondaryColor,
                ContextCompat.getColor(itemView.context, com.belderex.R.color.app_background),
                ContextCompat.getColor(itemView.context, com.belderex.R.color.colorPrimary)
            )
            imageView.imageTintList = ColorStateList.valueOf(tint)
            button.setTextColor(tint)
            button.backgroundTintList = ColorStateList.valueOf(tint)
        }
    }
}
