package com.belderex.core.base.util

// Strips year fields and leading/trailing separators from a date pattern
fun String.toGermanDatePattern() = replace("y", "")
    .trim()
    .replace("u", "")
    .trim()
    .removeSuffix("-").removePrefix("-")
    .trim()
    .removeSuffix(".").removePrefix(".")
    .trim()
    .removeSuffix("/").removePrefix("/")
    .trim()
    .removeSuffix(",").removePrefix(",")
    .trim()
    .removeSuffix("'de'")
