/*
 * Draws a news category header from LargeTitle with the category name, and when clickable adds a
 * one-line link-coloured "more" label as its trailing content.
 */
package com.belderex.ui.list_items

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belderex.core.R
import com.belderex.core.models.news.NewsCategory
import com.belderex.ui.basics.LargeTitle
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NewsCategoryTitle(category: NewsCategory,
                      isClickable: Boolean,
                      onClick: (() -> Unit)? = null){
    // LargeTitle always gets a non-null click lambda, but it forwards only when the header is
    // clickable and a callback was given, so a null onClick makes clicks do nothing.
    LargeTitle(text = category.categoryName, onClick = {
        if(isClickable && onClick != null){
            onClick()
        }
    }) {
        if(isClickable) {
            // The label text is looked up in the current context's resources, so it follows the
            // active locale.
            val clickText = LocalContext.current.resources.getString(R.string.news_category_more)
            Text(text = clickText,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                style = TextStyle(color = CyreZaTheme.colors.linkColor, fontSize = 14.sp, lineHeight = 22.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
