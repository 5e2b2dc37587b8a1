/*
 * Holds one filter: a property key and its editable search text.
 */
package com.belderex.notifications.history.search

data class SearchCondition(val property: String, var value: String)
