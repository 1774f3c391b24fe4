package io.wondrous.sns.broadcast.contest.view

import android.content.Context
import android.util.AttributeSet
import io.wondrous.sns.broadcast.contest.formatter.ContestRemainingTimeFormatter
import io.wondrous.sns.countdown.SnsCountDownView
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import com.aa.swipe.R

/**
 * A countdown view that calculates the text based on remaining time of the Contest.
 */
class SnsContestCountDownView @JvmOverloads constructor(context: Context, attrSet: AttributeSet, defStyle: Int =
    R.attr.snsCountDownViewStyle) :
    SnsCountDownView(context, attrSet, defStyle) {

    private val formatter = ContestRemainingTimeFormatter(context)

    override fun formatTime(time: Long): CharSequence {
        return formatter.formatRemainingTime(time)
    }

    override fun getViewModel(): SnsCountDownView.CountDownViewModel {
        return ContestCountDownViewModel()
    }

    class ContestCountDownViewModel : SnsCountDownView.CountDownViewModel {
        override fun tick(periodMs: Long): Observable<Long> {
            // toDays truncates, so anything under 24 hours skips straight to the per-second
            // countdown.
            val daysRemaining = TimeUnit.MILLISECONDS.toDays(periodMs)
            val mainObs = if (daysRemaining > 0) {
                // If the count is more than a day, we tick down by days after it reaches the first day
                val timeRemaining = periodMs - TimeUnit.DAYS.toMillis(1)
                // One step for 0 days, n steps for the number of days
                val mainSteps = TimeUnit.MILLISECONDS.toDays(timeRemaining)
                // Leftover time beyond the whole days
                val remainder = timeRemaining - TimeUnit.DAYS.toMillis(mainSteps)
                Observable.r(
                    if (remainder == 0L) Observable.a0() else Observable.C0(
                        0L,
                        remainder,
                        TimeUnit.MILLISECONDS
                    ).I1(2),
                    Observable.C0(0L, 1L, TimeUnit.DAYS).I1(mainSteps + 1)
                )
            } else {
                Observable.a0()
            }

            // Always finish with a countdown in seconds over the last day
            return Observable.r(mainObs,
                Observable.C0(0L, 1L, TimeUnit.SECONDS).I1(TimeUnit.DAYS.toSeconds(1) + 1))
        }
    }
}
