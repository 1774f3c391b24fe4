/*
 * Wraps a Phrase template loaded from a string resource: values are put under their keys one at a
 * time, then format produces the filled text.
 */
package io.wondrous.sns.util

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase

/** Fills the `{name}` placeholders of a string resource ([arg] for each, then [build]). */
class TextFormatter private constructor(private val phrase: Phrase) {

    /**
     * A null value is put as an empty string.
     */
    fun arg(key: String, value: CharSequence?): TextFormatter = apply { phrase.put(key, value ?: "") }

    fun arg(key: String, value: Int): TextFormatter = apply { phrase.put(key, value) }

    fun build(): CharSequence = phrase.format()

    companion object {
        @JvmStatic
        fun of(context: Context, @StringRes pattern: Int): TextFormatter = TextFormatter(Phrase.from(context, pattern))

        // Same as of.
        @JvmStatic
        fun from(context: Context, @StringRes pattern: Int): TextFormatter = of(context, pattern)
    }
}
