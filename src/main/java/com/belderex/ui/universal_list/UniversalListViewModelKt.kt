/*
 * Calls the action for each key whose state in the map is non-null.
 */
package com.belderex.ui.universal_list

fun HashMap<String, UniversalListState>.forEachState(action: (String, UniversalListState) -> Unit) {
    for (element in this) {
        this[element.key]?.let { action(element.key, it) }
    }
}
