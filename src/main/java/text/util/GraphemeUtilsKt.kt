package text.util

import java.text.BreakIterator

/**
 * Truncates [text] to at most [maxLength] user-perceived characters (grapheme clusters).
 * Keeps emoji ZWJ sequences and combining clusters intact.
 * If [maxLength] <= 0 returns empty; if text is empty returns it as-is.
 */
fun truncateGraphemes(text: String, maxLength: Int): String = when {
    maxLength <= 0 -> ""
    text.isEmpty() -> text
    else -> {
        val boundaries = graphemeBoundaries(text)
        // The first boundary is 0 and the last is text.length, so n graphemes give n + 1 entries.
        val totalGraphemes = boundaries.size - 1
        if (totalGraphemes <= maxLength) {
            text
        } else {
            // maxLength is within range here because totalGraphemes exceeds it, and the entry at
            // that index is where the next grapheme starts.
            text.substring(0, boundaries[maxLength])
        }
    }
}

/**
 * List of boundary positions (each start index of a grapheme).
 * boundaries.size - 1 == number of graphemes. Boundaries next to a zero-width joiner are skipped.
 */
private fun graphemeBoundaries(text: String): List<Int> {
    val it = BreakIterator.getCharacterInstance()
    it.setText(text)
    val list = mutableListOf<Int>()
    var pos = it.first()
    list.add(pos)
    while (it.next().also { pos = it } != BreakIterator.DONE) {
        // Breaks touching a zero-width joiner are dropped so a joined emoji sequence counts as one
        // grapheme.
        val atZwj = (pos > 0 && text[pos - 1] == '\u200D') ||
            (pos < text.length && text[pos] == '\u200D')
        if (!atZwj) {
            list.add(pos)
        }
    }
    return list
}

/**
 * Number of user-perceived characters (grapheme clusters) in this string.
 */
fun String.graphemeCount(): Int =
    if (isEmpty()) 0 else graphemeBoundaries(this).size - 1
