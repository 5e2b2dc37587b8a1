/*
 * Renders a Label component into a PLYTextView, turning its style and templated text into the
 * view's appearance and content. draw applies the text color, font, padding and gravity to the
 * view, while updateText builds the string in a coroutine: it picks intro or regular text by plan,
 * expands countdown tags, fills plan tags, then layers whole-text and per-range spans before
 * setting it. setup builds the first text and starts the countdown, and onDisplayed restarts it.
 * countdownJob is shared between the refresh loop and the lifecycle callbacks: onHidden and
 * onDestroy cancel it so refreshes stop off-screen.
 */
package io.fenteno.views.template.children

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import io.fenteno.common.CountdownHelper
import io.fenteno.common.FontHelper
import io.fenteno.common.PlanTagHelper
import io.fenteno.common.getDeviceType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.PLYPlan
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.models.Font
import io.fenteno.views.template.models.Highlight
import io.fenteno.views.template.models.HighlightRange
import io.fenteno.views.template.models.Label
import io.fenteno.views.template.views.PLYTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal class LabelView(override val context: Context, override val component: Label) : ChildView<Label>(context, component) {

    /**
     * Holds the one-second refresh loop; startCountdown checks it so at most one loop runs, and
     * onHidden/onDestroy cancel it.
     */
    private var countdownJob: Job? = null

    override val view = PLYTextView(context)

    /**
     * For each highlight with a range, adds a clickable span plus its style spans; action handling
     * below runs for every highlight with an action, ranged or not.
     */
    private fun applyHighlights(label: Label, spannable: Spannable) {
        label.highlights?.forEach { highlight ->
            val range = highlight.range
            // we can not highlight for range == null
            if (range != null) {
                setClickableSpan(spannable, highlight, range)
                // A fully transparent highlight color stops a tap on the clickable range from
                // painting a selection background.
                view.highlightColor = Color.parseColor("#00FFFFFF")


                highlight.style().font?.let { font ->
                    setHighlightFont(font, spannable, range)
                }
                highlight.style().color?.let { color ->
                    setSpan(spannable, ForegroundColorSpan(parseColor(color, Color.BLACK)), range.start, range.end)
                }
                if (highlight.style().strike != null) {
                    setSpan(spannable, StrikethroughSpan(), range.start, range.end)
                }
                if (highlight.style().underline != null) {
                    setSpan(spannable, UnderlineSpan(), range.start, range.end)
                }
                // Only "right" and "center" change alignment; every other value, known or not,
                // falls back to ALIGN_NORMAL.
                highlight.style().alignment?.let { align ->
                    val alignment = when (align) {
                        "left", "start", "natural", "unnatural", "end" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
                        "right" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE)
                        "center" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
                        else -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
                    }
                    setSpan(spannable, alignment, range.start, range.end)
                }
            }

            // LinkMovementMethod is what routes touches to ClickableSpan.onClick; without it
            // highlight actions never fire.
            if (highlight.action != null) {
                view.movementMethod = LinkMovementMethod.getInstance()

                if (context.getDeviceType() == "TV") {
                    handleFocusForTv(label)

                    // Focusable unless alpha is exactly 0 or focusable is explicitly false, so a
                    // null focusable with alpha 1 yields true.
                    componentView.isFocusable = !(label.style().alpha == 0f) && (label.focusable != false)
                    componentView.isFocusableInTouchMode = !(label.style().alpha == 0f) && (label.focusable != false)
                }
            }
        }
    }

    /**
     * Countdown tags are expanded before plan tags, so plan parsing also sees the countdown
     * output; the result is wrapped in a SpannableStringBuilder so spans can be attached later.
     */
    private suspend fun computeText(text: String, plan: PLYPlan?): Spannable {
        var result = text

        if (component.countdownDate != null) {
            result = withCountdown(result)
        }

        result = fillProductInfo(result, plan)

        return SpannableStringBuilder().also { it.append(result) }
    }

    private fun setClickableSpan(spannable: Spannable, highlight: Highlight, range: HighlightRange) {
        // Clicks launch the highlight's action in a coroutine rather than running it on the click
        // callback.
        setSpan(spannable, object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (highlight.action != null) {
                    launch {
                        startAction(highlight.action)
                    }
                }
            }

            // Not calling super keeps the text color from being replaced by the link color;
            // underline and background are cleared so only the explicit highlight spans style this
            // range.
            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = Color.parseColor("#00FFFFFF")
                ds.bgColor = Color.parseColor("#00FFFFFF")
                ds.isUnderlineText = false
            }
        }, range.start, range.end)
    }

    private fun setHighlightFont(font: Font, spannable: Spannable, range: HighlightRange) {
        // The true flag makes the size dip-based rather than raw pixels.
        font.size?.let { size ->
            setSpan(spannable, AbsoluteSizeSpan(size.toInt(), true), range.start, range.end)
        }
        font.weight?.let { weight ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // TypefaceSpan taking a Typeface exists only from API 28, hence the version
                // branch.
                setSpan(spannable, TypefaceSpan(FontHelper.getTypeFace(weight, view)), range.start, range.end)
            } else {
                // Before P only "bold" and "italic" map to a StyleSpan; any other weight adds no
                // span.
                val style = when (weight) {
                    "bold" -> Typeface.BOLD
                    "italic" -> Typeface.ITALIC
                    else -> null
                }
                style?.let {
                    setSpan(spannable, StyleSpan(it), range.start, range.end)
                }
            }
        }
    }

    /**
     * Defaults span the whole text. If the range overruns the text, the span is retried clamped to
     * the end: with length 10 and range 5..20 it lands on 5..10; a retry that also fails is
     * swallowed by runCatching.
     */
    private fun setSpan(spannable: Spannable, span: Any, start: Int = 0, end: Int = spannable.length) {
        try {
            spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            runCatching { spannable.setSpan(span, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
            PLYLogger.d("Unable to apply ${span.javaClass.simpleName} in range ${start} to $end so we apply until end of text", e)
        } catch (e: Exception) {
            PLYLogger.e("Unable to apply ${span.javaClass.simpleName}", e)
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun draw() {
        super.draw()

        val style = component.style()

        // The normal state resets color to black and gravity to centered before style overrides;
        // other states keep whatever was set earlier.
        if (component.state == ComponentState.normal) {
            view.setTextColor(Color.BLACK)
            view.gravity = Gravity.CENTER
        }

        style.color?.let {
            view.setTextColor(parseColor(it, Color.BLACK))
        }

        style.font?.let { font ->
            font.size?.let {
                view.textSize = it.toFloat()
            }

            font.name?.let { fontStyle ->
                if (fontStyle.isNotEmpty()) {
                    // The loaded typeface is assigned whenever the coroutine finishes, replacing
                    // whatever typeface was set meanwhile, including one from the weight below.
                    launch {
                        FontHelper.applyFont(fontStyle, context)?.let {
                            view.typeface = it
                            view.includeFontPadding = false
                        }
                    }
                }
            }

            font.weight?.let { weight ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    view.typeface = FontHelper.getTypeFace(weight, view)
                } else {
                    view.typeface = FontHelper.getTypeFaceBeforeAndroidP(weight, view)
                }
            }
        }

        // Falls back to the default style's padding; only positive values are applied, equally on
        // all four sides, converted via px.
        val padding = style.padding ?: component.defaultStyle().padding
        padding?.let { paddingStyle ->
            if (paddingStyle > 0) {
                view.setPaddingRelative(px(paddingStyle).roundToInt(), px(paddingStyle).roundToInt(), px(paddingStyle).roundToInt(), px(paddingStyle).roundToInt())
            }
        }

        val alignment = style.alignment ?: component.defaultStyle().alignment
        val gravity = when (alignment) {
            "unnatural", "end" -> Gravity.END
            "left" -> Gravity.LEFT
            "start", "natural" -> Gravity.START
            "right" -> Gravity.RIGHT
            "center" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.CENTER_HORIZONTAL
        }
        // Vertical centering is always kept while the horizontal part comes from alignment: CENTER
        // (0x11) or LEFT (0x03) gives 0x13, whose horizontal bits read as LEFT.
        view.gravity = Gravity.CENTER or gravity
        // Text is rebuilt only when the state changed since the last draw; redraws in the same
        // state keep the current spannable.
        if (previousState != null && previousState != component.state) {
            updateText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
    }

    override fun onDisplayed() {
        super.onDisplayed()
        // The countdown runs only while the label is displayed; onHidden cancels it.
        startCountdown()
    }

    override fun onHidden() {
        super.onHidden()
        countdownJob?.cancel()
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        // Builds the initial text right away, since the countdown loop's first refresh comes only
        // after a one-second delay.
        updateText()
        this.startCountdown()
    }

    private fun startCountdown() {
        // Returns early when there is nothing to count down or a loop is already active,
        // preventing duplicate refresh loops.
        if (component.countdownDate == null) return
        if (countdownJob?.isActive == true) return
        // Waits on Dispatchers.Default and switches to Main for updateText, because that call ends
        // by setting text on the view.
        countdownJob = launch(Dispatchers.Default) {
            while (isActive) {
                delay(1000)

                // Refresh the countdown text every second
                withContext(Dispatchers.Main) {
                    updateText()
                }
            }
        }
    }

    private fun addPlanToEvents(plan: PLYPlan) {
        PLYEvent.addPlan(plan)
    }

    private suspend fun fillProductInfo(text: String?, plan: PLYPlan?): String {
        // A null text yields an empty string instead of passing null to the tag parser.
        if (text == null) {
            return ""
        }

        return PlanTagHelper.parse(plan, text)
    }

    private fun withCountdown(text: String): String {
        var newText = text
        // Each countdown tag is applied in turn, feeding the previous output into the next parse.
        for (countdownTag in CountdownHelper.CountdownTag.values()) {
            newText = CountdownHelper.parse(countdownTag, component.countdownDate, newText)
        }
        return newText
    }

    /**
     * Returns the launched Job; the resolved plan is registered with PLYEvent before the text is
     * built.
     */
    fun updateText() = launch {
        val plan = component.plan()?.also {
            addPlanToEvents(it)
        }
        // Intro text is used only when it is non-blank, a plan exists and that plan has an intro
        // offer; otherwise the regular text, with null becoming "".
        val text = (if (component.introText.isNullOrBlank() || plan == null || !plan.hasIntroOffer()) {
            component.text
        } else {
            component.introText
        }) ?: ""
        val spannable = computeText(text, plan)
        // Whole-text strike and underline are set before highlights, so highlight spans stack on
        // top of them.
        if (component.style().strike != null) {
            setSpan(spannable, StrikethroughSpan())
        }
        if (component.style().underline != null) {
            setSpan(spannable, UnderlineSpan())
        }
        applyHighlights(component, spannable)
        view.run {
            setText(spannable)
            // Forces multi-line layout after each text update.
            isSingleLine = false
        }
    }
}
