/*
 * Renders a list row with a card holding one large button labelled with the category name. Tapping
 * the button logs "category_cta" through the analytics of the Hilt-scoped UniversalListViewModel,
 * then calls navigateClearingStack to open the category's news route. That call uses the stack
 * depth read from a composition local during composition. The row's key comes from the category
 * name, and its cached value is a fixed type string.
 */
package com.cyreza.core.universallist.old_universal_list.news

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.core.R
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.news.NewsCategory
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.LargeButton
import com.belderex.ui.composition_locals.localNavigationController
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

data class NewsCategoryMoreButtonListItem(
	val category: NewsCategory,
) : UniversalListItem() {
	/**
	 * Shared type tag returned by cachedValue, so every "more" button row reports the same value
	 * whatever its category.
	 */
	private val type = "category_more"

	@Composable
	override fun ListComposable() {
		val navController = localNavigationController.current.navController
		val model = hiltViewModel<UniversalListViewModel>()
		// Read during composition and captured by the click lambda, so navigation uses the depth
		// current at the last recomposition.
		val navigationStackDepth = localNavigationStackDepth.current

		SquareCard {
			LargeButton(
				title = stringResource(
					id = R.string.news_category_more_button,
					category.categoryName
				),
				paddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
				onClick = {
					model.analytics.logEvent("category_cta")
					navController.navigateClearingStack(
						ScreenRoutes.newsCategory(category.id, category.categoryName),
						navigationStackDepth
					)
				},
			)
		}
	}

	/**
	 * Only the name feeds the key, so a category named "Sport" gives "category_more_Sport"
	 * regardless of its id.
	 */
	override fun uniqueKey(): String {
		return "category_more_${category.categoryName}"
	}

	override val cachedValue: String
		get() = type
}
