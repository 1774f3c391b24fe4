package io.wondrous.sns.bonus.payout

import android.util.Log
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import io.reactivex.Observable

/**
 * Helper class to make all the work to check if we should show the bonus payout dialog.
 * First we check if user already requested payout dialog previously
 * if we can't make a decision then ask data from the server
 */
@Mockable
open class StreamerBonusPayoutDialogHelper @Inject constructor(
    private val preference: BonusPayoutRequestInfoPreference,
    private val streamerBonusRepository: StreamerBonusRepository,
    private val configRepository: ConfigRepository,
    private val appSpecifics: SnsAppSpecifics
) {

    /**
     * Get config info and check if we can show the dialog, basing on config data.
     * Only if we can show dialog depending on config, then fetch bonus data from the server
     */
    fun getDialogDataObservable(): Observable<SnsStreamerBonusMonthData> {
        // The server is asked only when streamer tools and monthly bonus are enabled and the
        // stored dates allow a check.
        return configRepository.liveConfig
            .filter { it.isStreamerToolsMenuEnabled && it.isStreamerMonthlyBonusEnabled && shouldShowPayout(it.streamerMonthlyBonusMaxDaysToCheckPayment) }
            .flatMap { createPayoutObservable() }
    }

    /**
     * Fetches the last month bonus data from the repository.
     */
    private fun createPayoutObservable(): Observable<SnsStreamerBonusMonthData> {
        // Asks for one entry, which is taken to be the most recent month.
        return streamerBonusRepository.getStreamerBonusHistory(1).toObservable()
            .flatMap { page ->
                // get the last month data if it exists
                val monthData = page.list.firstOrNull()
                val payoutDataObservable =
                    if (monthData != null && isEligibleMonth(monthData)) {
                        if (appSpecifics.isDebugging()) {
                            Log.i(TAG, "streamerBonusPayoutDataObservable: dialog shown")
                        }
                        // if the monthData exist, then the data is available for this user to display the dialog
                        Observable.just(monthData)
                    } else {
                        Observable.empty()
                    }
                // record the request, to not show the same month next time
                payoutDataObservable.doOnComplete { recordDialogShown(monthData) }
            }
    }

    fun isEligibleMonth(monthData: SnsStreamerBonusMonthData): Boolean {
        if (appSpecifics.isDebugging()) {
            Log.i(TAG, "streamerBonusPayoutDataObservable: awardMonth = ${monthData.awardMonth}")
        }
        // check if this month was already displayed
        val lastMonthWeShouldBeIn = newUtcCalendar().apply {
            // Rolls over the year boundary: in January this gives December of the prior year.
            add(Calendar.MONTH, -1)
        }
        val awardMonth = newUtcCalendar().apply {
            time = monthData.awardMonth
        }
        // Eligible means not already shown, the award falls in the previous UTC calendar month,
        // and both percent and diamonds are positive. On the 10th of March, only February of the
        // same year passes.
        return monthData.awardMonth.time != preference.get().lastShownAwardMonthTimestamp
            && awardMonth.get(Calendar.MONTH) == lastMonthWeShouldBeIn.get(Calendar.MONTH)
            && awardMonth.get(Calendar.YEAR) == lastMonthWeShouldBeIn.get(Calendar.YEAR)
            && monthData.bonusPercent > 0
            && monthData.awardBonusDiamonds > 0
    }

    fun recordDialogShown(monthData: SnsStreamerBonusMonthData?) {
        // With no month data, the stored award month is kept and only the request time moves
        // forward.
        val awardMonthTimestamp = monthData?.awardMonth?.time ?: preference.get().lastShownAwardMonthTimestamp
        preference.set(BonusPayoutRequestInfo(System.currentTimeMillis(), awardMonthTimestamp))
    }

    private fun isPaymentTimeCorrect(lastRequestCalendar: Calendar, nowCalendar: Calendar, maxDaysToCheckPayment: Int): Boolean {
        val monthChanged = lastRequestCalendar.get(Calendar.MONTH) != nowCalendar.get(Calendar.MONTH)
                || lastRequestCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR)
        // A check within the same month is allowed only if the last request was on day 1..maxDays
        // and the day has changed. With max 5, a request on the 3rd allows another on the 4th; a
        // request on the 10th waits for the next month.
        val dayChanged = lastRequestCalendar.get(Calendar.DAY_OF_MONTH) <= maxDaysToCheckPayment
                && lastRequestCalendar.get(Calendar.DAY_OF_MONTH) != nowCalendar.get(Calendar.DAY_OF_MONTH)
        return monthChanged || dayChanged
    }

    fun shouldShowPayout(maxDaysToCheckPayment: Int): Boolean {
        val lastRequestInfo = preference.get()

        val lastMonth = newUtcCalendar().apply { add(Calendar.MONTH, -1) }
        val lastShownAwardMonth = newUtcCalendar().apply { timeInMillis = lastRequestInfo.lastShownAwardMonthTimestamp }
        // the payout of last month was already shown
        if (lastMonth.get(Calendar.MONTH) == lastShownAwardMonth.get(Calendar.MONTH)
            && lastMonth.get(Calendar.YEAR) == lastShownAwardMonth.get(Calendar.YEAR)
        ) {
            // Last month's payout was already shown, so nothing more is fetched until the month
            // changes.
            return false
        }
        val lastRequestCalendar = newUtcCalendar().apply { timeInMillis = lastRequestInfo.lastRequestTimestamp }
        return isPaymentTimeCorrect(lastRequestCalendar, newUtcCalendar(), maxDaysToCheckPayment)
    }

    private fun newUtcCalendar(): Calendar {
        // Every month and day comparison uses UTC so that boundaries agree with the month name in
        // the dialog.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    }

    companion object {
        private const val TAG = "BonusPayoutHelper"
    }
}
