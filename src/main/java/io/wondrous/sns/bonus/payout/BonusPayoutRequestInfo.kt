package io.wondrous.sns.bonus.payout

/**
 * Time of the last bonus payout request and award month of the last shown payout.
 */
class BonusPayoutRequestInfo(val lastRequestTimestamp: Long, val lastShownAwardMonthTimestamp: Long)
