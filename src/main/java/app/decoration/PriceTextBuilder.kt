package app.decoration

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque

/**
 * Builds styled price text: a span opened with span or appendSpan covers everything appended until it
 * is popped, a line break closes every open span, and build closes whatever is still open.
 */
class PriceTextBuilder {

    private class OpenSpan(val start: Int, val span: Any)

    private val builder = SpannableStringBuilder()
    private val openSpans = ArrayDeque<OpenSpan>()

    fun append(text: CharSequence?): PriceTextBuilder {
        if (text != null) builder.append(text)
        return this
    }

    fun append(c: Char): PriceTextBuilder {
        builder.append(c)
        return this
    }

    fun span(span: Any): PriceTextBuilder {
        openSpans.push(OpenSpan(builder.length, span))
        return this
    }

    fun appendSpan(span: Any): PriceTextBuilder = span(span)

    fun pop(): PriceTextBuilder {
        val open = openSpans.pop()
        builder.setSpan(open.span, open.start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun popAll(): PriceTextBuilder {
        while (openSpans.isNotEmpty()) pop()
        return this
    }

    fun appendLineBreak(): PriceTextBuilder {
        popAll()
        builder.append('\n')
        return this
    }

    fun build(): CharSequence {
        popAll()
        return builder
    }
}
