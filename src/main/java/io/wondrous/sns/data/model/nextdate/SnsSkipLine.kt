/*
 * Skip-line offer; a default zero futurePositionInQueue makes SnsNextDateQueueInfo.canSkipLine
 * return false.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsSkipLine(
        val futurePositionInQueue: Int = 0,
        val price: Int = 0
)
