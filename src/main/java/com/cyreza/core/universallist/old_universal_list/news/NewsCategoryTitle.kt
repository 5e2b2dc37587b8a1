/*
 * Draws a category header showing the category name. When showing is true, it adds a trailing
 * single-line "more" label and forwards taps to onClick. When showing is false, there is no label
 * and taps do nothing.
 */
package com.cyreza.core.universallist.old_universal_list.news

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
import com.cyreza.core.ui.components.title.LargeTitle
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NewsCategoryTitle(
	category: NewsCategory,
	showing: Boolean,
	onClick: (() -> Unit)? = null
) {
	// A click handler is always passed, but showing is checked at tap time, and a null onClick
	// also makes the tap a no-op.
	LargeTitle(
		title = category.categoryName,
		onClick = {
			if (showing) onClick?.invoke()
		},
		trailing = {
			if (showing) {
				// The label is limited to one line and ends with an ellipsis if it is too long, so
				// the title row keeps its height.
				Text(
					text = LocalContext.current.resources.getString(R.string.news_category_title_more),
					modifier = Modifier.padding(start = 8.dp, end = 8.dp),
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = TextStyle(
						color = CyreZaTheme.colors.textSecondary,
						fontSize = 14.sp,
						lineHeight = 22.sp
					)
				)
			}
		}
	)
}
