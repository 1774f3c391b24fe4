/*
 * Holds the Date Night private video chat settings: an enabled flag, a chat renewal period in days
 * and a maximum number of days for showing an expiry date.
 */
package io.wondrous.sns.nextdate.datenight

data class DateNightPrivateVideoChatData(
    val enabled: Boolean,
    val chatRenewalPeriodInDays: Int,
    val maxDaysToShowExpDate: Int
)
