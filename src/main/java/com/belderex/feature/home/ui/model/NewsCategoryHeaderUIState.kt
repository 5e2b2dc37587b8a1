/*
 * Value holder for a category header, giving its title, whether a "more" button appears, and its
 * category id, with equality over all three.
 */
package com.belderex.feature.home.ui.model

class NewsCategoryHeaderUIState(
    val title: String,
    val showMoreButton: Boolean,
    val id: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsCategoryHeaderUIState) return false

        if (title != other.title) return false
        if (showMoreButton != other.showMoreButton) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Folds title, showMoreButton and id in that order with a multiplier of 31, and feeds
     * NewsCategoryHeaderUIModel's hash and list key.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + showMoreButton.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "NewsCategoryHeaderUIState(title=$title, showMoreButton=$showMoreButton, id=$id)"
    }

}
