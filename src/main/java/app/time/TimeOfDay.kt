/*
 * Parses a colon-separated time string into hour, minute and second, with a fallback for each
 * part. Only the hour can be read.
 */
package app.time

class TimeOfDay(input: String, defaultHour: Int) {

    companion object {
        private const val DEFAULT = 0
    }

    private val hour: Int
    private val minute: Int
    private val second: Int

    init {
        val parts = input.split(":")
        // For example, "x:30" gives defaultHour, minute 30 and second 0.
        hour = parts.getOrNull(0)?.toIntOrNull() ?: defaultHour
        minute = parts.getOrNull(1)?.toIntOrNull() ?: DEFAULT
        second = parts.getOrNull(2)?.toIntOrNull() ?: DEFAULT
    }

    fun getHour(): Int = hour
}
