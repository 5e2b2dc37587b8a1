package com.belderex.models.coredata

fun Map<String, String>.addAndSort(other: Map<String, String>): Map<String, String> {
    // On duplicate keys, the value from other wins, e.g. b=1 plus b=3 gives b=3.
    val newParams = this + other
    // Ordering is by String natural order, so it is case-sensitive: "Z" sorts before "a".
    return newParams.toSortedMap() // alphabetically sorted
}
