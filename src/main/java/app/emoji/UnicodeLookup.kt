/*
 * Resolves emoji codes or attribute selections to optional drawable resource ids.
 */
package app.emoji

interface UnicodeLookup {
    fun lookupByUnicode(unicode: String?): Int?
    fun lookupBySelection(attributeId: Int?, selectionId: Int?): Int?
}
