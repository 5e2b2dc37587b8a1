package com.belderex.core.util.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belderex.AppModule
import com.belderex.R

/**
 * A view that can be used to display an empty state of a view its either no internet,
 * no data in a view or an error showed to the user.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes)  {

    /**
     * This block must stay above the view properties, because Kotlin runs initializers in
     * declaration order and the findViewById calls below need the inflated layout.
     */
    init {
        // inflate layout
        inflate(context, R.layout.empty_state, this)
    }

    val imageView: ImageView = findViewById<ImageView>(R.id.empty_state_image)!!
    val titleView: TextView = findViewById<TextView>(R.id.empty_state_title)!!
    val textView: TextView = findViewById<TextView>(R.id.empty_state_text)!!
    val button: Button = findViewById<Button>(R.id.empty_state_button)!!

    val image: Drawable
    val title: String
    val text: String
    val buttonString: String

    init {
        // get xml attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView)
        // The image attribute is required: `!!` throws when the XML does not set it.
        image = typedArray.getDrawable(R.styleable.EmptyStateView_image)!!
        // Missing title, text or button text become empty strings, which setToDefault treats as
        // blank.
        title = typedArray.getString(R.styleable.EmptyStateView_title) ?: ""
        text = typedArray.getString(R.styleable.EmptyStateView_text) ?: ""
        buttonString = typedArray.getString(R.styleable.EmptyStateView_button_text) ?: ""
        // Recycled only after every attribute is read, since the typed array must not be used
        // afterwards.
        typedArray.recycle()

        // Runs after the attribute fields are assigned, because it reads all four.
        setToDefault()

        // Without a theme value at construction, the image and button keep the colors from the
        // layout.
        AppModule.themeRepo.getTheme().value?.let {
            val color = getHigherContrastColor(
                it.primaryColor, it.secondaryColor,
                ContextCompat.getColor(context, R.color.app_background),
                ContextCompat.getColor(context, R.color.colorPrimary)
            )

            imageView.imageTintList = ColorStateList.valueOf(color)
            button.setTextColor(color)
            button.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Shows the image that was added to the view through the xml.
     */
    fun setToDefault() {
        // Any running animation on the view or its image is stopped before the default content is
        // shown.
        clearAnimation()
        imageView.clearAnimation()

        appear()
        imageView.setImageDrawable(image)

        titleView.text = title

        // Blank covers whitespace-only text too; the text view is then left with its previous
        // text.
        if (text.isBlank()) {
            textView.disappear()
        } else {
            textView.text = text
            textView.appear()
        }

        if (buttonString.isBlank()) {
            button.disappear()
        } else {
            button.text = buttonString
            button.appear()
        }
    }

    /**
     * Sets an on click listener for the button of the empty view.
     */
    fun setButtonOnClickListener(action: () -> Unit) {
        // A view holds one click listener, so each call replaces the previous action.
        button.setOnClickListener {
            action()
        }
    }

    /**
     * Shows a common data error String in the end state view and shows an retry button.
     */
    fun setToDataError(retry: () -> Unit) {
        // The stored XML image and strings are untouched, so setToDefault restores them; the retry
        // listener stays on the button afterwards.
        appear()
        imageView.setImageResource(R.drawable.no_data)
        titleView.text = context.getString(R.string.empty_state_data_error_title)
        textView.text = context.getString(R.string.empty_state_data_error_subtitle)
        textView.appear()
        button.text = context.getString(R.string.empty_state_data_error_button)
        button.appear()

        setButtonOnClickListener(retry)
    }


    /**
     * Changes the title of the empty state, can be used if the empty state contains changing
     * information like an incrementing number.
     */
    fun changeTitle(string: String) {
        titleView.text = string
    }


    /**
     * Changes the text of the empty state, can be used if the empty state contains changing
     * information like an incrementing number.
     */
    fun changeText(string: String) {
        textView.text = string
    }

    private fun isOffline(): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // True when there is no active network or it is not connected.
        return !(networkInfo != null && networkInfo.isConnected)
    }
}
