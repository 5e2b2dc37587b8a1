/*
 * Runs insertDividers on two small news cards followed by an info card and checks that exactly one
 * divider appears, between the two news cards.
 */
package com.cyreza.core.universallist

import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.SmallNewsUIModel
import com.cyreza.core.ui.model.DividerUIModel
import com.cyreza.core.universallist.ui.model.InfoCardUiModel
import com.cyreza.core.universallist.ui.util.insertDividers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Lists of home, competitions and news put a divider only between two items that both need one. */
class UniversalListDividersTest {

    @Test
    fun dividerOnlyBetweenTwoItemsThatNeedOne() {
        val first = SmallNewsUIModel(NewsCardUIState(title = "a", newsId = 1))
        val second = SmallNewsUIModel(NewsCardUIState(title = "b", newsId = 2))
        val info = InfoCardUiModel("no divider")

        val list = listOf(first, second, info).insertDividers()

        // Three items plus one divider: the info card gets no divider before it.
        assertEquals(4, list.size)
        assertTrue(list[1] is DividerUIModel)
        // The divider's key joins the keys of the items on either side with an underscore.
        assertEquals("${first.key}_${second.key}", list[1].key)
        assertEquals(info, list[3])
    }
}
