/*
 * Supplies a countdown view that keeps the SnsCountDownView behavior but swaps in its own tick
 * schedule and text format, with formatTime handing each value to
 * VipProgressRemainingTimeFormatter and viewModel returning the nested view model.
 */
package io.wondrous.sns.vipprogress

import android.content.Context
import android.util.AttributeSet
import io.wondrous.sns.countdown.SnsCountDownView
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * A subclass of [SnsCountDownView] to customize the formatting for vip
 * progress.
 */

class SnsVipProgressCountdownView : SnsCountDownView {

    /**
     * Built during instance initialization, after the superclass constructor has run, so the
     * view's context is already set.
     */
    private val remainingTimeFormatter = VipProgressRemainingTimeFormatter(context)

    private val countdownViewModel = VipProgressCountdownViewModel()

    constructor (context: Context, attrSet: AttributeSet) : this(context, attrSet, 0)

    constructor (context: Context, attrSet: AttributeSet, defStyle: Int) : super(context, attrSet, defStyle)

    override val viewModel: CountDownViewModel
        get() = countdownViewModel

    override fun formatTime(time: Long): CharSequence {
        return remainingTimeFormatter.formatRemainingTime(time)
    }

    class VipProgressCountdownViewModel : CountDownViewModel {
        override fun tick(periodMs: Long): Observable<Long> {

            val minutes = TimeUnit.MILLISECONDS.toMinutes(periodMs)
            var minuteObservable: Observable<Long>? = null
            // Only periods of at least 60 whole minutes get the minute stream; for 90 minutes,
            // extraMinutes is 30 and 31 is passed to I1.
            if (minutes > 59) {
                val extraMinutes = TimeUnit.MILLISECONDS.toMinutes(periodMs - TimeUnit.HOURS.toMillis(1))
                minuteObservable = Observable.interval(0, 1, TimeUnit.MINUTES).I1(1 + extraMinutes)
            }

            val secondObservable = Observable.interval(0, 1, TimeUnit.SECONDS).I1(1 + TimeUnit.HOURS.toSeconds(1))
            if (minuteObservable == null) {
                minuteObservable = Observable.a0()
            }

            return Observable.concat(minuteObservable, secondObservable)
        }
    }

}
