/*
 * Supplies a universal-list item drawn as a full-width button that leads into one news category. A
 * click sends intents back through the list's callback. Equality, hashing and the list key all
 * come from id and title.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.feature.home.R
import com.belderex.ui.basics.LargeButton
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.contentWidth
import com.cyreza.core.universallist.ui.model.OpenNewsCategory
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

class NewsCategoryCTAUIModel(
    private val id: Int,
    private val title: String
): UniversalListUIModel() {
    /**
     * Computed from hashCode during construction, after id and title are assigned, so equal models
     * share a key, and categories whose hashes collide would share one too.
     */
    override var key: String = "key_${NewsCategoryCTAUIModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) ->Unit) {
        // The title is inserted into the formatted string resource to build the button label.
        val text = stringResource(R.string.news_category_cta_text, title)
        val backgroundColor = CyreZaTheme.colors.background
        LargeButton(
            modifier = Modifier
                .contentWidth()
                .background(backgroundColor),
            contentName = text,
            contentPaddings = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            onClick = { onIntent(OpenNewsCategory(id, title)); onIntent(onNewsCategoryCtaButtonClicked) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsCategoryCTAUIModel) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Mixes id and title with a multiplier of 31, so equal models give equal hashes, as equals
     * requires.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsCategoryCTAUIModel(id=$id, title=$title)"
    }

}
