/*
 * One row's value: an option name and its share as a fraction.
 */
package io.wondrous.sns.mysterywheel

data class MysteryWheelDropRateItem(
    val name: String?,
    val percent: Float,
)
