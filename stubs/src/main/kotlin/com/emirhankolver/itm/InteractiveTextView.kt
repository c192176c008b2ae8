// Stand-in for InteractiveTextView (com.emirhankolver.itm, InteractiveTextMaker; not served): a
// TextView whose special words, written between the separators "__" in its text (e.g.
// "I accept the __Privacy Policy__ and the __EULA__"), are shown without the separators and are
// clickable; a click reports the word's index (0 for the first special word) to the listeners.
package com.emirhankolver.itm

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * setText drops each closed "__" pair and makes the word between clickable, indexed by closed
 * pairs only: "a __b__ c __d" shows as "a b c __d", and only b is clickable, with index 0.
 */
class InteractiveTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    // Initialised after the super constructor, which already sets the text: read only on clicks.
    private val listeners = mutableListOf<(index: Int) -> Unit>()

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun addOnSpecialWordClickListener(function: (index: Int) -> Unit) {
        listeners.add(function)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(markSpecialWords(text), type)
    }

    private fun markSpecialWords(text: CharSequence?): CharSequence? {
        if (text == null || !text.contains(SEPARATOR)) return text
        val result = SpannableStringBuilder()
        val parts = text.toString().split(SEPARATOR)
        parts.forEachIndexed { i, part ->
            // Odd parts lie between two separators; an unclosed last one stays plain text.
            if (i % 2 == 1 && i < parts.size - 1) {
                val index = i / 2
                val start = result.length
                result.append(part)
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        for (listener in listeners.toList()) listener(index)
                    }
                }, start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (i % 2 == 1) result.append(SEPARATOR)
                result.append(part)
            }
        }
        return result
    }

    private companion object {
        const val SEPARATOR = "__"
    }
}
