/*
 * Holds diamond progress, time progress and bonus percentage; Default zeroes all three.
 */
package io.wondrous.sns.bonus.view

open class BonusProgressData(val diamondsProgress: Float, val timeProgress: Float, val bonusPercentage: Float) {
    object Default : BonusProgressData(.0f, .0f, .0f)
}
