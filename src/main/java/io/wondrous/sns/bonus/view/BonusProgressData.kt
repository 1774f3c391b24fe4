package io.wondrous.sns.bonus.view

open class BonusProgressData(private val diamondsProgress: Float, private val timeProgress: Float, private val bonusPercentage: Float) {
    fun getDiamondsProgress() = diamondsProgress

    fun getTimeProgress() = timeProgress

    fun getBonusPercentage() = bonusPercentage

    /**
     * Shared zero state: no diamonds or time progress and no bonus.
     */
    object Default : BonusProgressData(.0f, .0f, .0f)
}
