/*
 * Derives widget colors from a Theme and applies them to views. getHigherContrastColor picks
 * between the theme's primary and secondary colors by their contrast against the default card
 * color. The tint-list builders wrap that pick in ColorStateLists for navigation items, radio
 * buttons, check boxes and switches. applyTheme walks the given views and picks a branch by
 * runtime type, so the first matching type wins and subclasses must be tested before their
 * parents. The contrast color is computed once per applyTheme call and shared by every view in it.
 */
package com.belderex.core.util.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belderex.R
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.news_tabs.NewsTabLayout
import com.belderex.models.Theme
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/**
 * Returns white for any background that is not fully opaque. Otherwise it returns white when the
 * contrast of white against the background exceeds cutoff, else black; a white background gives
 * ratio 1.0 and so black, and a black one gives 21 and so white.
 */
fun getHighContrastForegroundColor(backgroundColor: Int, cutoff: Double = 1.5): Int {

    if (Color.alpha(backgroundColor) != 255) {
        return Color.WHITE
    }

    val backgroundVsWhiteContrast = ColorUtils.calculateContrast(Color.WHITE, backgroundColor);
    return if (backgroundVsWhiteContrast > cutoff) {
        Color.WHITE
    } else {
        Color.BLACK
    }
}

fun getStatusBarColor(theme: Theme) =
        ColorUtils.compositeColors(0x64000000, theme.appBarColor)

fun getHigherContrastColor(theme: Theme, context: Context): Int {

    return getHigherContrastColor(
        theme.primaryColor,
        theme.secondaryColor,
        ContextCompat.getColor(context, R.color.default_card_color),
        ContextCompat.getColor(context, R.color.default_text_color)
    )
}

/**
 * Primary wins if its contrast ratio against the background exceeds 2.68; secondary wins under the
 * same bar unless it is exactly white. Otherwise the better of the two is blended 25 percent
 * toward backupColor, and a white secondary makes that fallback use color1. Example: ratios 2.0
 * and 1.5 with a non-white secondary give color1 mixed 3:1 with the backup color.
 */
fun getHigherContrastColor(color1: Int, color2: Int, backgroundColor: Int, backupColor: Int): Int {
    val containsWhite = color2 == Color.WHITE

    val ratio1 = ColorUtils.calculateContrast(color1, backgroundColor)
    val ratio2 = ColorUtils.calculateContrast(color2, backgroundColor)


    //main color has good contrast
    if (ratio1 > 2.68) {
        return color1
    }
    //secondary color has good contrast
    if (ratio2 > 2.68 && !containsWhite) {
        return color2
    }
    //fallback, color is too low contrast
    val higherContrastColor: Int = if (ratio1 > ratio2 || containsWhite) color1 else color2
    return ColorUtils.blendARGB(higherContrastColor, backupColor, 0.25f)
}

fun getNavigationTintList(theme: Theme, context: Context): ColorStateList {
    val usedColor = getHigherContrastColor(theme, context)
    // The empty state set matches any state, so it has to come last: checked items take the
    // contrast color, all others take the divider color.
    val statesNavigation = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    val colorsNavigation =
        intArrayOf(usedColor, ContextCompat.getColor(context, R.color.divider_text_color))
    return ColorStateList(statesNavigation, colorsNavigation)
}

fun getRadioButtonTintLists(theme: Theme, context: Context): ColorStateList {

    // A negative attribute id in a state spec means that state must be absent, so this entry
    // matches unchecked buttons.
    val unchecked = -android.R.attr.state_checked
    val checked = android.R.attr.state_checked
    val usedColor = getHigherContrastColor(theme, context)


    val checkBoxStates = arrayOf(
        intArrayOf(unchecked), // off
        intArrayOf(checked) // on
    )

    // Both states use the same color, so checked and unchecked buttons share one tint.
    val colorsCheckBox = intArrayOf(usedColor, usedColor)

    return ColorStateList(checkBoxStates, colorsCheckBox)
}

fun getCheckBoxTintLists(theme: Theme, context: Context): ColorStateList {
    return ColorStateList.valueOf(getHigherContrastColor(theme, context))
}


fun getSwitchTintLists(theme: Theme, context: Context): Pair<ColorStateList, ColorStateList> {
    val usedColor = getHigherContrastColor(theme, context)

    // Specs are matched in order, so a disabled thumb takes the disabled color even when checked,
    // then checked thumbs take the contrast color, then all others take the default.
    val thumbTintList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(
            ContextCompat.getColor(context, R.color.switch_thumb_state_disabled),
            usedColor,
            ContextCompat.getColor(context, R.color.switch_thumb_state_default)
        )
    )

    // 76 out of 255 is about 30 percent opacity; a checked track reuses the contrast color's RGB
    // at that alpha.
    val alphaHex = 76 // 30%
    val red = Color.red(usedColor)
    val green = Color.green(usedColor)
    val blue = Color.blue(usedColor)
    val color = Color.argb(alphaHex, red, green, blue)
    val trackTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(
            color,
            ContextCompat.getColor(context, R.color.switch_track_state_default)
        )
    )
    return Pair(thumbTintList, trackTintList)
}


//applies a theme to a given View, based on its class
//customViews have to be marked so they can be identified and themed
fun applyTheme(
    theme: Theme,
    context: Context,
    sharedPrefs: SharedPreferences?,
    neutralAppBar: Boolean,
    vararg views: View
) {

    val higherContrastColor = getHigherContrastColor(theme, context)

    for (view in views) {

        // With neutralAppBar the toolbar keeps its own background and only its icons take the
        // contrast color; otherwise the bar takes the app bar color, with title and icons in the
        // secondary color.
        if (view is Toolbar) {
            if (!neutralAppBar) {
                view.setBackgroundColor(theme.appBarColor)
                view.setTitleTextColor(theme.secondaryColor)
                view.navigationIcon?.setTintList(ColorStateList.valueOf(theme.secondaryColor))
                view.overflowIcon?.setTintList(ColorStateList.valueOf(theme.secondaryColor))
            } else {
                view.navigationIcon?.setTintList(ColorStateList.valueOf(higherContrastColor))
                view.overflowIcon?.setTintList(ColorStateList.valueOf(higherContrastColor))
            }
        } else if (view is TabLayout) {
            if (!neutralAppBar) {
                view.setBackgroundColor(theme.appBarColor)
                view.setTabTextColors(theme.secondaryColor, theme.secondaryColor)
                view.setSelectedTabIndicatorColor(theme.accentColor)
            } else {
                view.setTabTextColors(higherContrastColor, higherContrastColor)
                view.setSelectedTabIndicatorColor(higherContrastColor)
            }
        } else if (view is BottomNavigationView) {
            // Test environments get a fixed red bar with white icons and labels, half-transparent
            // when unchecked, whatever the theme.
            if (sharedPrefs != null && Utils.isTestEnvironment(sharedPrefs)) {
                view.setBackgroundColor(Color.parseColor("#E53935"))
                val statesNavigation =

                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    )

                val colorsNavigation = intArrayOf(Color.WHITE, Color.parseColor("#80ffffff"))
                val navigationColor = ColorStateList(statesNavigation, colorsNavigation)

                view.itemIconTintList = navigationColor
                view.itemTextColor = navigationColor
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                val colorStateList = getNavigationTintList(theme, context)
                view.itemIconTintList = colorStateList
                view.itemTextColor = colorStateList

            }
        } else if (view is RadioButton) {
            // RadioButton, SwitchCompat and CheckBox are all Buttons, so these branches must stay
            // ahead of the generic Button branch.
            val colorStateLists = getRadioButtonTintLists(theme, context)
            view.buttonTintList = colorStateLists

        } else if (view is SwitchCompat) {

            val (thumbTintList, trackTintList) = getSwitchTintLists(theme, context)

            view.thumbTintList = thumbTintList
            view.trackTintList = trackTintList

        } else if (view is CheckBox) {
            val colorStateLists = getCheckBoxTintLists(theme, context)
            view.buttonTintList = colorStateLists
        } else if (view is Button) {
            // Buttons tagged border_button take the contrast color for both background tint and
            // text; others get a primary background with secondary text.
            if (view.tag == "border_button") {
                view.backgroundTintList = ColorStateList.valueOf(higherContrastColor)
                view.setTextColor(higherContrastColor)
            } else {
                view.backgroundTintList = ColorStateList.valueOf(theme.primaryColor)
                view.setTextColor(theme.secondaryColor)
            }
        } else if (view is ImageView) {
            view.imageTintList = ColorStateList.valueOf(higherContrastColor)
        } else if (view is SpecialTextView) {
            // Must stay ahead of the TextView branches, since SpecialTextView is a TextView;
            // re-setting its current text bolds the whole string and highlights it in the new
            // color.
            view.setSpecialColor(higherContrastColor)
            view.setSpecialTextHighlightAll(view.text.toString())
        } else if (view is TextView && view.tag == "secondaryColor") {
            view.setTextColor(theme.secondaryColor)
        } else if (view is TextView) {
            view.setTextColor(higherContrastColor)
        } else if (view is NewsTabLayout) {
            view.setHighlightColor(higherContrastColor)
            // Its inner recyclerView is passed back through applyTheme with neutralAppBar set to
            // false.
            applyTheme(theme, context, sharedPrefs, false, view.recyclerView)
        } else if (view is androidx.recyclerview.widget.RecyclerView) {
            // RecyclerViews are left unthemed

        } else if (view is androidx.viewpager2.widget.ViewPager2) {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; replacing
            // that child's edge effect factory tints the overscroll glow with the contrast color.
            val pagerRecyclerView = view.getChildAt(0)
            if (pagerRecyclerView is RecyclerView) {
                pagerRecyclerView.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                    override fun createEdgeEffect(
                        view: RecyclerView,
                        direction: Int,
                    ): EdgeEffect {
                        return EdgeEffect(view.context).apply {
                            color = higherContrastColor
                        }
                    }
                }
            }
        } else if (view is ProgressBar) {
            // Only the indeterminate tint is set, so determinate progress keeps its default color.
            view.indeterminateTintList = ColorStateList.valueOf(higherContrastColor)
        }
    }


}
