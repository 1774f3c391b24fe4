/*
 * Pairs a month number with bonus progress values. The secondary constructor copies the diamonds,
 * time and percentage values out of an existing BonusProgressData.
 */
package io.wondrous.sns.bonus

import io.wondrous.sns.bonus.view.BonusProgressData

class MonthlyBonusProgressData(val month: Int, diamondsProgress: Float, timeProgress: Float, bonusPercentage: Float) : BonusProgressData(diamondsProgress, timeProgress, bonusPercentage) {
    constructor(month: Int, bonusProgress: BonusProgressData) :
            this(month, bonusProgress.diamondsProgress, bonusProgress.timeProgress, bonusProgress.bonusPercentage)
}
