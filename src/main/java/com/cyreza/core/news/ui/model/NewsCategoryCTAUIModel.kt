/*
 * Provides a universal list entry that renders a call-to-action button for one news category. On
 * tap, the button sends two intents to the list's handler in order: first opening the category by
 * id and title, then reporting the button click.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyreza.core.universallist.ui.model.OnNewsCategoryCtaButtonClicked
import com.cyreza.core.universallist.ui.model.OpenNewsCategory
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.ui.basics.LargeButton
import com.cyreza.core.news.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.shadowLevelOne

data class NewsCategoryCTAUIModel(
    private val id: Int,
    private val title: String,
) : UniversalListUIModel() {

    /**
     * The suffix is the data-class hashCode, which is derived from id and title. Two items with
     * equal id and title therefore get the same key.
     */
    override var key = "key_${NewsCategoryCTAUIModel::class.simpleName}_${this.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LargeButton(
            title = stringResource(R.string.news_category_cta_title, title),
            modifier = Modifier
                .shadowLevelOne()
                .background(CyreZaTheme.colors.background),
            paddingValues = PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp),
            onClick = {
                onIntent(OpenNewsCategory(id, title))
                onIntent(OnNewsCategoryCtaButtonClicked)
            }
        )
    }
}
