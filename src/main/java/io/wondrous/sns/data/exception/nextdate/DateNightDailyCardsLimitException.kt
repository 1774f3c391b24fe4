package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the next-date game service: date night daily cards limit. */
class DateNightDailyCardsLimitException : SnsException()
