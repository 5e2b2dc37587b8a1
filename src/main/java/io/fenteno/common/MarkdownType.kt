package io.fenteno.common

/**
 * tagLength is the number of characters trimmed from each end of the whole match.
 */
internal enum class MarkdownType(val regex: String, val tagLength: Int) {
    LINK("\\[([^\\]]*)\\]\\(([^)]*)\\)", 0), // Link tags are removed separately since the opening and closing tags differ in length.
    BOLD("(?<!\\\\)\\*\\*(.*?)\\*\\*", 2),
    ITALIC("(?<!\\\\)\\*(.*?)(?<!\\\\)\\*", 1), // Will not start or end on an escaped "\*"
    STRIKETHROUGH("(?<!\\\\)~~(.*?)~~", 2)
}
