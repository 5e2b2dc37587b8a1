/*
 * Gives ViewPager2 pages a card look by chaining two steps in one CompositePageTransformer. The
 * first shifts each page toward the centre by the gap between the screen width and the card width.
 * The second shrinks pages the further they are from the current one. transformPage only forwards
 * to that composite, so both steps run in the order they were added.
 */
package com.fentalix.inapppurchase.utils

import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.fentalix.inapppurchase.R
import kotlin.math.absoluteValue

/**
 * This [ViewPager2.PageTransformer] zooms and moves pages with a fixed amount depending on the
 * page's width and the view pager's width, resulting in a card effect.
 */
class CardPageTransformer : ViewPager2.PageTransformer {

    private val transformer = CompositePageTransformer()

    init {
        /** Move pages at a fixed distance */
        transformer.addTransformer { page, position ->
            val cardContainer = page.findViewById<View>(R.id.card_container) as CardView
            val maxWidth = cardContainer.measuredWidth

            Log.d("VIEWPAGER", maxWidth.toString())

            val displayMetrics = page.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            Log.d("VIEWPAGER", screenWidth.toString())

            // The page's parent is the pager's inner RecyclerView, whose parent is the ViewPager2
            // itself.
            val pager = page.parent.parent as ViewPager2

            // (screenWidth - maxWidth) / 2 * 2 is the full gap. For a 1080 screen and a 900 card
            // this gives 180, so a page at position 1 moves by -180 and one at -1 moves by +180.
            val translateXDist = position * -((screenWidth - maxWidth) / 2.0f * 2)
            if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(pager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -translateXDist
                } else {
                    page.translationX = translateXDist
                }
            } else {
                page.translationY = translateXDist
            }
        }

        /** Scale page depending on position */
        transformer.addTransformer { page, position ->
            if (position.absoluteValue > 1) {
                page.scaleX = 0.85f
                page.scaleY = 0.85f
            } else {
                // Scale goes linearly from 1 at position 0 down to 0.85 at ±1, so position 0.5
                // gives 0.925.
                page.scaleX = 0.85f + (1 - position.absoluteValue) * 0.15f
                page.scaleY = 0.85f + (1 - position.absoluteValue) * 0.15f
            }
        }
    }

    override fun transformPage(page: View, position: Float) {
        transformer.transformPage(page, position)
    }
}
