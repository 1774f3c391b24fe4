package app.photogrid

import kotlin.math.roundToInt

/**
 * Cell sizes for a fixed-column grid, optionally limited by height. All arithmetic is in whole
 * pixels.
 */
object GridCellSizes {

    /**
     * Computes the cell size in pixels for a [columns]×[rows] grid filling the
     * given available area, with [cellPaddingPx] inset on each side of the area
     * and [itemSpacingPx] gap between cells.
     *
     * When [isHeightBounded] is true and [rows] is positive, the result is also
     * capped by the height available per row, scaled by [ratio]; otherwise the
     * cell is as large as the available width allows.
     *
     * Pure function: returns 0 when [columns] is not positive.
     */
    fun calculateCellSize(
        availableWidthPx: Int,
        availableHeightPx: Int,
        isHeightBounded: Boolean,
        columns: Int,
        rows: Int,
        cellPaddingPx: Int,
        itemSpacingPx: Int,
        ratio: Float,
    ): Int {
        if (columns <= 0) return 0

        val availableWidthWithoutPadding = availableWidthPx - cellPaddingPx * 2
        val totalHorizontalGaps = (columns - 1) * itemSpacingPx
        // Integer division drops the remainder. Example: width 1000, padding 16, 3 columns,
        // spacing 8 gives (968 - 16) / 3 = 317.
        val widthBasedSize = ((availableWidthWithoutPadding - totalHorizontalGaps) / columns)
            .coerceAtLeast(0)

        return if (isHeightBounded && rows > 0) {
            val availableHeightWithoutPadding = availableHeightPx - cellPaddingPx * 2
            val totalVerticalGaps = (rows - 1) * itemSpacingPx
            val heightBasedTotal = (availableHeightWithoutPadding - totalVerticalGaps)
                .coerceAtLeast(0)
            // Example: height 800, padding 16, 2 rows, spacing 8, ratio 1 gives (768 - 8) / 2 =
            // 380, so the result is minOf(317, 380) = 317.
            val heightBasedSize = (heightBasedTotal.toFloat() / rows * ratio).roundToInt()
            // A negative ratio would otherwise produce a negative size.
            minOf(widthBasedSize, heightBasedSize).coerceAtLeast(0)
        } else {
            widthBasedSize
        }
    }
}
