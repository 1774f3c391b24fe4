package util

/** String helpers of the live module. */
object StringUtils {

    /** True for null or a zero-length value. */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.length == 0

    /** The int read as unsigned, in decimal (the video engine's uids use the full 32 bits). */
    @JvmStatic
    fun fromUnsignedInt(value: Int): String = Integer.toUnsignedString(value)
}
