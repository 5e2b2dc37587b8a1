/*
 * Renders an HTML string as Compose text whose links can be tapped. HtmlCompat turns the HTML into
 * a Spanned, and spannedToAnnotatedString copies its link, bold/italic, underline and
 * strikethrough spans onto an AnnotatedString, tagging each link range with a "url" annotation.
 * Separately, parseBounceReasons scans the raw HTML with regexes to map each anchor's href to its
 * data-bounce-reason value. On a tap, the layout captured by onTextLayout turns the touch position
 * into a character offset, the link at that offset is opened, and its bounce reason, if any, goes
 * to onUrlClick.
 */
package com.belderex.ui.basics

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.regularFamily
import java.util.regex.Pattern

/**
 * Draws nothing when the text left after HTML parsing is blank, so markup-only input such as a
 * lone line break renders no Text at all; boldFontSize falls back to fontSize when not given.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun RichText(
    modifier: Modifier = Modifier,
    text: String,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = CyreZaTheme.colors.linkColor,
        textDecoration = TextDecoration.Underline,
    ),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    boldFontSize: TextUnit = fontSize,
    fontFamily: FontFamily = regularFamily,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    clickable: Boolean = true,
    onUrlClick: (bounceReason: String) -> Unit = {},
) {
    // The href-to-reason map depends only on the raw text, so it is rebuilt only when text
    // changes, not when styling changes.
    val bounceReasonParsingResult = remember(text) {
        derivedStateOf {
            parseBounceReasons(text)
        }
    }

    // Keyed on text and the styling parameters, so changing any of them rebuilds the styling.
    val annotatedString = remember(text, urlSpanStyle, boldFontSize, fontFamily) {
        derivedStateOf {
            // Legacy mode separates block elements with blank lines; the span offsets used below
            // are positions in this parsed text, not in the HTML.
            val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            spannedToAnnotatedString(spanned, urlSpanStyle, boldFontSize, fontFamily)
        }
    }

    val uriHandler = LocalUriHandler.current

    // Holds the latest layout written by onTextLayout; it stays null until the first layout, and
    // any tap before then is ignored.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    if (annotatedString.value.text.isNotBlank()) {
        Text(
            text = annotatedString.value, // String is annotated, not text
            modifier = modifier.pointerInput(clickable, onUrlClick, uriHandler) {
                // Returning early installs no tap detector, so the text does not react to taps.
                if (!clickable) {
                    return@pointerInput
                }

                detectTapGestures(
                    onTap = { offsetPosition ->
                        layoutResult.value?.let { layoutResult ->
                            val offset = layoutResult.getOffsetForPosition(
                                position = offsetPosition,
                            )
                            // A collapsed range at the tapped offset finds annotations whose range
                            // covers it; for example, a link spanning offsets 6 to 10 is found by
                            // a tap that resolves to offset 8, and the first match wins.
                            annotatedString.value.getStringAnnotations(
                                start = offset,
                                end = offset,
                            ).firstOrNull()?.let { result ->
                                if (result.tag == "url") {
                                    // The link opens before the bounce-reason lookup, so
                                    // onUrlClick only adds to the navigation and cannot stop it.
                                    uriHandler.openUri(result.item)
                                    // The lookup needs the span URL to equal, character for
                                    // character, the href text captured by the regex.
                                    bounceReasonParsingResult.value[result.item]?.let {
                                        onUrlClick.invoke(it)
                                    }
                                }
                            }
                        }
                    },
                )
            },
            color = color,
            fontSize = fontSize,
            textAlign = textAlign,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = {
                layoutResult.value = it
            },
            style = textStyle,
        )
    }
}

/**
 * Returns an empty map when no data-bounce-reason attribute appears; if a failure is logged to
 * Crashlytics, the pairs collected before it are still returned.
 */
private fun parseBounceReasons(htmlString: String): Map<String, String> {
    val mappingUrlToBounceReason = mutableMapOf<String, String>()
    try {
        @Suppress("MaxLineLength")
        if (htmlString.contains("data-bounce-reason")) {
            // The lazy DOTALL match runs from each "<a" to the nearest "</a>", even across lines,
            // so group 1 holds the attributes plus the inner text.
            val firstPattern = Pattern.compile("<a(.+?)</a>", Pattern.DOTALL)
            val firstMatcher = firstPattern.matcher(htmlString)
            while (firstMatcher.find()) {
                val fullAElement = firstMatcher.group(1)
                if (fullAElement != null) {
                    // Only double-quoted values are read, and the first occurrence in the element
                    // wins; for example, '<a href="u1" data-bounce-reason="spam">' maps "u1" to
                    // "spam".
                    val secondPattern = Pattern.compile("data-bounce-reason=\"(.+?)\"", Pattern.DOTALL)
                    val secondMatcher = secondPattern.matcher(fullAElement)
                    // An anchor without a bounce reason yields null and is skipped.
                    val bounceReason = if (secondMatcher.find()) secondMatcher.group(1) else null

                    val thirdPattern = Pattern.compile("href=\"(.+?)\"", Pattern.DOTALL)
                    val thirdMatcher = thirdPattern.matcher(fullAElement)
                    val url = if (thirdMatcher.find()) thirdMatcher.group(1) else null

                    if (bounceReason != null && url != null) {
                        // If two anchors share an href, the later anchor's reason replaces the
                        // earlier one.
                        mappingUrlToBounceReason[url] = bounceReason
                    }
                }
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    return mappingUrlToBounceReason
}

@Suppress("NestedBlockDepth")
private fun spannedToAnnotatedString(
    text: CharSequence,
    urlSpanStyle: SpanStyle,
    boldFontSize: TextUnit,
    boldFontFamily: FontFamily,
): AnnotatedString {
    // The characters are appended unchanged, so each span's start and end offsets apply directly
    // to the new string; input that is not a Spanned keeps only its plain text.
    if (text is Spanned) {
        return buildAnnotatedString {
            append(text.toString())

            // Compose URLSpan objects
            text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // The tag must match the "url" check in the tap handler, or taps on this link do
                // nothing.
                addStyle(urlSpanStyle, start, end)
                addStringAnnotation(
                    tag = "url",
                    annotation = span.url,
                    start = start,
                    end = end,
                )
            }

            // Compose StyleSpan objects
            text.getSpans(0, text.length, StyleSpan::class.java).forEach { span ->
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // Both bold cases also apply the bold size and the font family passed in; any
                // other style value, such as NORMAL, adds no style.
                val spanStyle = when (span.style) {
                    Typeface.BOLD -> SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = boldFontSize,
                        fontFamily = boldFontFamily,
                    )
                    Typeface.ITALIC -> SpanStyle(
                        fontStyle = FontStyle.Italic,
                    )
                    Typeface.BOLD_ITALIC -> SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                        fontSize = boldFontSize,
                        fontFamily = boldFontFamily,
                    )
                    else -> null
                }
                spanStyle?.let { addStyle(it, start, end) }
            }

            // Compose UnderlineSpan objects
            text.getSpans(0, text.length, UnderlineSpan::class.java).forEach { span ->
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // Underline and strikethrough are added as separate styles over their own ranges,
                // after the link and bold/italic styles.
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            }

            // Compose StrikethroughSpan objects
            text.getSpans(0, text.length, StrikethroughSpan::class.java).forEach { span ->
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            }
        }
    } else {
        return buildAnnotatedString {
            append(text.toString())
        }
    }
}
