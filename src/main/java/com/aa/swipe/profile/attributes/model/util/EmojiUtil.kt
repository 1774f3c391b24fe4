package com.aa.swipe.profile.attributes.model.util

/**
 * Util to convert the emojis that are sent to the app from our backend into emojis readable in
 * android views.
 */
object EmojiUtil {

    /**
     * Converts a list of unicode emoji strings into actual emojis that can be displayed.
     *
     * @param [icons] list of unicode icons to convert.
     * @return a single string encompassing all the [icons] given
     */
    fun decodeEmojis(icons: List<String>): String {
        val unicodes = mutableListOf<String>()
        icons.forEach { unicodeString ->
            val unicodeJoiner = StringBuilder()
            // An icon may hold several space-separated code points. "U+1F44D U+FE0F" becomes
            // 0x1F44D and 0xFE0F, which are joined into one string. Only an uppercase "U+" is
            // replaced, and any other text makes Integer.decode throw.
            unicodeString.replace("U+", "0x", ignoreCase = false).split(" ").forEach { code ->
                val hx = Integer.decode(code)
                unicodeJoiner.appendCodePoint(hx.toInt())
            }
            unicodes.add(unicodeJoiner.toString())
        }
        // Icons are separated by single spaces, and an empty list yields an empty string.
        return unicodes.joinToString(" ")
    }
}
