/*
 * Sends a skip request for battleId on the io scheduler and handles the outcome on the main
 * thread. A success goes to skippedData, a BattleSkipException to remainingSkips and any other
 * error to errors. battleId must be set before skipBattle is called, or the lateinit access
 * throws. Subscriptions are collected and disposed in onCleared.
 */
package io.wondrous.sns.battles.skip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.exception.battles.BattleSkipException
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BattlesSkipViewModel @Inject constructor(
    private val battlesRepository: BattlesRepository
) : ViewModel() {

    lateinit var battleId: String

    private val disposables = CompositeDisposable()

    private val mutableSkippedData = SingleLiveEvent<SkippedData>()
    val skippedData: LiveData<SkippedData> = mutableSkippedData

    private val mutableRemainingSkips = MutableLiveData<Int>()
    val remainingSkips: LiveData<Int> = mutableRemainingSkips

    private val mutableErrors = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = mutableErrors

    fun skipBattle() {
        // Each call adds a separate subscription, so repeated calls send repeated requests.
        disposables += battlesRepository.skipBattle(battleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mutableSkippedData.value = toSkippedData(response)
                }, {
                    // Only the exception's maxSkipsPerDay is forwarded, and the exception itself
                    // is dropped.
                    if (it is BattleSkipException) {
                        mutableRemainingSkips.value = it.maxSkipsPerDay
                    } else {
                        mutableErrors.value = it
                    }
                })
    }

    private fun toSkippedData(response: BattleSkipResponse):
            SkippedData =
        if (response.unlimitedSkipsEnabled) {
            SkippedData.Unlimited(response.unlimitedSkipsReason)
        } else {
            // With maxSkips 5 and numSkips 2 this gives 3. The result is not clamped, so numSkips
            // above maxSkips gives a negative count.
            SkippedData.RemainingSkips(response.maxSkips - response.numSkips)
        }

    override fun onCleared() {
        super.onCleared()

        // Disposing cancels any pending request, so no LiveData is set after the view model is
        // cleared.
        disposables.dispose()
    }

}
