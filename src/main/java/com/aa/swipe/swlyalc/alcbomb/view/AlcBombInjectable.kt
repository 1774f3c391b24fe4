/*
 * Counts down in one-second intervals and keeps an interstitial's timer text in step. When it
 * finishes, it dispatches OnTimerFinished to the view model before calling the injectable's
 * handler.
 */
package com.aa.swipe.swlyalc.alcbomb.view

import android.os.CountDownTimer
import com.aa.swipe.ratecard.ui.base.CountdownTimer
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import delegates.TimerTextDelegate

class AlcBombCountDownTimer(
    millisInFuture: Long,
    private val listener: CountdownTimer,
    private val textDelegate: TimerTextDelegate,
    private val viewModel: SwlyALCInterstitialViewModel,
    private val injectable: AlcBombInjectable,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        viewModel.dispatchAction(SwlyALCInterstitialAction.OnTimerFinished)
        injectable.handleTimerFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Runs before the text update below, which formats listener.currentTime into the shown
        // time.
        listener.updateTimeText(millisUntilFinished)
        // The accessibility text is the same fixed value on every tick; only the final time text
        // changes.
        textDelegate.updateText(
            accessibilityTextValue = "00:00",
            finalTimeText =
                listener.currentTime.value
                    .formattedTime()
                    .trim()
                    .toString(),
        )
    }
}
