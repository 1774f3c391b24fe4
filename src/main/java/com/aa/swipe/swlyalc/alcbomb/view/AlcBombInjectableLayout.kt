package com.aa.swipe.swlyalc.alcbomb.view

import android.content.Context
import android.util.AttributeSet
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import javax.inject.Inject

/**
 * The SWLY ALC bomb timer view: injected once on construction (BaseAlcBombLayout), it shows the
 * countdown until AlcBombCountDownTimer reports the end. No file held it; written from its callers
 * (BaseAlcBombLayout, AlcBombLayoutMembersInjector, AlcBombCountDownTimer, SwlyALCInterstitialAction).
 */
class AlcBombInjectable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseAlcBombLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var configManager: ConfigurationHolder

    @Inject
    lateinit var repository: SwlyAlcRepository

    @Inject
    lateinit var scope: CoroutineScopeProvider

    var timerState: BombTimerState = BombTimerState.Running
        private set

    /** Once the countdown ends the timer is expired and the view is hidden. */
    fun handleTimerFinished() {
        timerState = BombTimerState.Expired
        visibility = GONE
    }

    enum class BombTimerState {
        Running,
        Expired,
    }
}
