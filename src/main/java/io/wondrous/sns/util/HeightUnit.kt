/*
 * Converts a height in inches, millimeters or centimeters to float inches or whole centimeters,
 * routing the inch and centimeter cases through millimeters.
 */
package io.wondrous.sns.util

import kotlin.math.roundToInt

enum class HeightUnit {
    INCHES {
        fun inchesToMillimeters(value: Int) = (value * MM_PER_INCH).roundToInt()
        override fun toInches(value: Int): Float = value.toFloat()
        // Example: 70 in becomes 70 × 25.4 = 1778 mm after rounding, then 1778 / 10 = 177 cm.
        override fun toCentimeters(value: Int): Int = MILLIMETERS.toCentimeters(inchesToMillimeters(value))
    },
    MILLIMETERS {
        override fun toInches(value: Int): Float = value / MM_PER_INCH
        // Integer division truncates, so 1779 mm also gives 177 cm.
        override fun toCentimeters(value: Int): Int = value / 10
    },
    CENTIMETERS {
        fun centimetersToMillimeters(value: Int) = value * 10
        // Example: 150 cm becomes 1500 mm, then 1500 / 25.4 ≈ 59.06 in.
        override fun toInches(value: Int): Float = MILLIMETERS.toInches(centimetersToMillimeters(value))
        override fun toCentimeters(value: Int): Int = value
    };

    abstract fun toInches(value: Int): Float
    abstract fun toCentimeters(value: Int): Int

    companion object {
        private const val MM_PER_INCH = 25.4f
    }
}
