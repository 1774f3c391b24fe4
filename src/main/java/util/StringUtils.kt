package util

/** String helpers of the live module. */
object StringUtils {

    /** True for null or a zero-length value. */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.length == 0
}
