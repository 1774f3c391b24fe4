package profile.mapping

import logging.Logger

/**
 * Converts emoji code representations (e.g., "U+1F600") to actual emoji characters
 * and provides formatted emoji string building.
 */
object EmojiCodeConverter {

    /**
     * Formats emoji codes followed by text with a space.
     * Combines [toEmojiString] and text formatting into a single operation.
     *
     * @param icons List of emoji codes (e.g., ["U+1F3AE", "U+1F9A6", "U+1F40C"])
     * @param attributeName The attribute name (e.g., "Gamer")
     * @return String with emoji codes converted, followed by the attribute name and space separator
     */
    fun formatWithIcons(icons: List<String>, attributeName: String): String {
        // An empty list returns the name unchanged, with no leading space.
        if (icons.isEmpty()) return attributeName
        val emojiString = toEmojiString(icons)
        return "$emojiString $attributeName"
    }

    /**
     * Blank entries are skipped. An entry may hold several space-separated codes, which become one
     * string. Entries are joined by spaces.
     */
    fun toEmojiString(icons: List<String>): String {
        // "U+" becomes "0x" so Integer.decode reads hex. One bad code empties the whole result,
        // not just that entry.
        return try {
            icons.filter { it.isNotBlank() }
                .joinToString(" ") { iconString ->
                    iconString.replace("U+", "0x")
                            .split(" ")
                            .filter { it.isNotBlank() }
                            .fold(StringBuilder()) { acc, codePointHex ->
                                acc.appendCodePoint(Integer.decode(codePointHex))
                            }
                            .toString()
                }
        } catch (e: NumberFormatException) {
            Logger.error("Emoji", e, e.message.orEmpty())
            ""
        }
    }
}
