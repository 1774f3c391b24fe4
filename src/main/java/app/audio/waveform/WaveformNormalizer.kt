/*
 * Rescales a double list in place so its minimum becomes 0 and its maximum becomes normalizedMax,
 * rounding each value down to one decimal place, and returns that same list.
 */
package app.audio.waveform

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object WaveformNormalizer {
    private const val NORMALIZED_MAX = 32768.0

    fun MutableList<Double>.normalizeWaveform(
        normalizedMax: Double = NORMALIZED_MAX,
    ): List<Double> {
        val min = this.minOrNull() ?: 0.0
        val max = this.maxOrNull() ?: NORMALIZED_MAX
        val symbols = DecimalFormatSymbols(Locale.ROOT).apply { decimalSeparator = '.' }
        val df = (DecimalFormat("#.#", symbols)).apply {
            roundingMode = RoundingMode.FLOOR
        }
        val iterator = this.listIterator()
        while (iterator.hasNext()) {
            iterator.set(
                df.format(
                    (iterator.next() - min) / (if (max > min) max - min else 1.0) * normalizedMax
                ).toDouble()
            )
        }
        return this
    }
}
