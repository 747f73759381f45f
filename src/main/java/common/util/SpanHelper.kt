package common.util

import android.text.Spannable
import android.text.Spanned

object SpanHelper {

    /**
     * Sets [span] over the last occurrence of [part] in [text]; nothing happens when [text] does
     * not contain it.
     */
    @JvmStatic
    fun setSpan(text: Spannable, span: Any, part: String) {
        val start = text.lastIndexOf(part)
        if (start < 0 || part.isEmpty()) return
        text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
