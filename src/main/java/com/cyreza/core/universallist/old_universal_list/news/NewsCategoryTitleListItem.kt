/*
 * Builds the header row for a news category in the universal list and passes its analytics string
 * to the base item as analyticsID. It renders through NewsCategoryTitle and enables the "more"
 * label and tap only when the category has more than one news entry. A tap logs "category_header"
 * and navigates to the category route with navigateClearingStack at the current stack depth.
 */
package com.cyreza.core.universallist.old_universal_list.news

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.news.NewsCategory
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.composition_locals.localNavigationController
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

data class NewsCategoryTitleListItem(
	private val category: NewsCategory,
	private val analytics: String
) : UniversalListItem(
	analyticsID = analytics
) {
	private val type = "category_title"

	@Composable
	override fun ListComposable() {
		val navController = localNavigationController.current.navController
		val model = hiltViewModel<UniversalListViewModel>()
		val navigationStackDepth = localNavigationStackDepth.current

		// showing depends on the news count: a null list counts as 0 and 1 entry gives false,
		// while 2 or more give true.
		NewsCategoryTitle(
			category = category,
			showing = (category.news?.size ?: 0) > 1,
			onClick = {
				handleHeaderClick(model, navController, this, navigationStackDepth)
			}
		)
	}

	private fun handleHeaderClick(
		model: UniversalListViewModel,
		navController: NavController,
		newsCategoryTitle: NewsCategoryTitleListItem,
		navigationStackDepth: Int
	) {
		// The analytics event is logged before navigation starts.
		model.analytics.logEvent("category_header")
		navController.navigateClearingStack(
			ScreenRoutes.newsCategory(
				categoryId = newsCategoryTitle.category.id,
				categoryName = newsCategoryTitle.category.categoryName
			),
			navigationStackDepth
		)
	}

	/**
	 * The key is built from the name alone, e.g. "category_title_World", which keeps it apart from
	 * the "category_more_" key for the same category.
	 */
	override fun uniqueKey(): String {
		return "category_title_${category.categoryName}"
	}

	override val cachedValue: String
		get() = type
}
