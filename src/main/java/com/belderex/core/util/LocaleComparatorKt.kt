package com.belderex.core.util

// True if any substring of str2's length compares equal to str2 under the locale comparator
fun String.containsLocaleEqualSubstring(str2: String): Boolean {
    // An empty str2 makes windowed throw. If str2 is longer than the receiver, there are no
    // windows and the result is false.
    val strings = windowed(str2.length)
    return strings.find {
        LocaleComparator.comparator().compare(it, str2) == 0
    } != null
}
