/*
 * Holds the diamond dialog's state. The two argument flags and the economy config produce the
 * message and the refill button visibility, and button taps become Result events. The config
 * stream subscribes on the io scheduler and is shared, so message and shouldShowRefill subscribers
 * reuse one upstream subscription while any of them is active.
 */
package io.wondrous.sns.economy.diamonddialog

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.LiveDataEvent
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.schedulers.Schedulers

const val DIAMOND_DIALOG_ARG_IS_BROADCASTER = "args:isBroadcaster"
const val DIAMOND_DIALOG_ARG_SHOW_BUY_MORE = "args:showBuyMore"

const val RESULT_TAG = "RESULT_DIAMOND_DIALOG"
const val RESULT_BUY_MORE_CLICKED = "BUY_MORE_CLICKED"
/**
 * These codes are the fragment's dialogResult values, and only RESULT_BUY_MORE turns into a true
 * RESULT_BUY_MORE_CLICKED.
 */
const val RESULT_CANCEL = 0
const val RESULT_OK = -1
const val RESULT_BUY_MORE = -2

class DiamondDialogViewModel @Inject constructor(
    @Named("dd-isBroadcaster") private val isBroadcaster: Boolean,
    @Named("dd-showBuyMore") private val showBuyMore: Boolean,
    private val economy: EconomyManager,
    config: ConfigRepository
) : ViewModel() {

    data class Message(val isBroadcaster: Boolean, val isEnabled: Boolean, @StringRes val currencyResource: Int)

    val economyConfig = config.economyConfig
        .subscribeOn(Schedulers.io())
        .share()

    val message: Observable<Message>
        get() = economyConfig
            .map { Message(isBroadcaster, it.isGiftsEnabled && it.isCashoutEnabled, economy.currencyName) }

    /**
     * A PublishSubject keeps no value, so taps emitted while nothing observes result() are
     * dropped.
     */
    private val results = PublishSubject.create<Result>()

    fun result() = results.map { LiveDataEvent(it) }

    enum class Result {
        OK, BUY_MORE
    }

    val shouldShowRefill: Observable<Boolean>
        get() = economyConfig
            .map { !economy.isPremium && !isBroadcaster && it.isGiftsEnabled && it.isCashoutEnabled && showBuyMore }

    fun onOkClicked() {
        results.onNext(Result.OK)
    }

    fun onBuyMoreClicked() {
        results.onNext(Result.BUY_MORE)
    }
}
