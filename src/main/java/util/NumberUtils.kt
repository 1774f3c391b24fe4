package util

/** Number parsing helpers of the live module. */
object NumberUtils {

    /** Parses a decimal long; null or an unparsable value gives 0. */
    @JvmStatic
    fun toLong(value: String?): Long = value?.toLongOrNull() ?: 0L
}
