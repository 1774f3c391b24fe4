/*
 * Holds one code-point-to-drawable entry, and selection lookups always yield null; the class is
 * open so subclasses can override either lookup.
 */
package app.emoji

import com.aa.swipe.R

open class UnicodeLookupImpl : UnicodeLookup {
    private val unicodeMap = mapOf("1F64F" to R.drawable.emotion_p)

    // Keys are stored without the "U+" prefix.
    override fun lookupByUnicode(unicode: String?): Int? = if (unicode.isNullOrBlank()) {
        null
    } else {
        unicodeMap[unicode.replace("U+", "")]
    }

    override fun lookupBySelection(attributeId: Int?, selectionId: Int?): Int? = null
}
