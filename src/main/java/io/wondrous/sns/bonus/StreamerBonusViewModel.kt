/*
 * Loads the streamer bonus config and turns its diamond and streaming-time totals into progress
 * fractions, measured against milestone lists. It then publishes the result through LiveData. load
 * posts LOADING first, and then either CONTENT with the built configs or an error state that marks
 * network failures apart. Whether history is shown comes from a separate LiveData fed by the live
 * config stream. Subscriptions are held in the inherited disposables.
 */
package io.wondrous.sns.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.annotation.Mockable
import com.meetme.utils.rxjava.addDisposable
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.bonus.view.BonusProgressData
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.SnsMilestone
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@Mockable
open class StreamerBonusViewModel @Inject constructor(
    private val streamerBonusRepository: StreamerBonusRepository,
    private val configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    /**
     * Only load's success path sets this; until then it has no value.
     */
    val configsLiveData = MutableLiveData<StreamerBonusConfigs?>()
    val historyEnabledLiveData = createHistoryEnabledLiveData()
    val contentStateLiveData = MutableLiveData<ContentState>()

    /**
     * Each milestone is worth an equal share of 1/n. Every milestone reached adds its full share,
     * and the current gap adds a linear part of one share. Example: milestones 100 and 300 with a
     * value of 200 give a share of 0.5; 200 ≥ 100 adds 0.5, then 200 < 300 adds 0.5·100/200 =
     * 0.25, for 0.75. Reaching the last milestone gives 1.
     */
    private fun calculateProgress(currentValue: Int, milestones: List<SnsMilestone>): Float {
        // With an empty list this is infinite, but the loop never runs, so 0 is returned.
        val share = 1f / milestones.size // fraction of progress the milestone contributes to total progress
        var previousMilestoneValue = 0
        var result = 0f
        val milestoneValueList = milestones.map { it.value}
        milestoneValueList.forEach { milestoneValue ->
            if (currentValue < milestoneValue) { // If the user made less than the milestone's goal
                val previousValue = previousMilestoneValue.toFloat()
                result += share * (currentValue - previousValue) / (milestoneValue - previousValue)
                // forEach is inline, so this returns from calculateProgress itself and skips the
                // later milestones.
                return result
            } else {
                result += share
                previousMilestoneValue = milestoneValue
            }
        }
        return result
    }

    private fun buildConfigs(snsBonusConfig: SnsStreamerBonusConfig): StreamerBonusConfigs {
        val diamondsProgress = calculateProgress(snsBonusConfig.diamondsReceived, snsBonusConfig.diamondMilestones)
        val timeProgress = calculateProgress(snsBonusConfig.totalStreamed, snsBonusConfig.timeMilestones)
        return StreamerBonusConfigs(
            snsBonusConfig,
            BonusProgressData(diamondsProgress, timeProgress, snsBonusConfig.bonusPercent)
        )
    }

    /**
     * An error is swapped for an empty stream, so the LiveData just stops updating rather than
     * failing. The subscription runs on the io scheduler.
     */
    private fun createHistoryEnabledLiveData(): LiveData<Boolean> {
        return LiveDataUtils.toLiveDataFromObservable(
            configRepository.liveConfig
                .map { it.isStreamerMonthlyBonusHistoryEnabled }
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
        )
    }

    open fun load() {
        // postValue lets this run from any thread; observers see LOADING until the request
        // settles.
        contentStateLiveData.postValue(ContentState.LOADING)
        disposables.addDisposable(
            streamerBonusRepository.getStreamerBonusConfig()
                .map(::buildConfigs)
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({
                    contentStateLiveData.postValue(ContentState.CONTENT)
                    configsLiveData.postValue(it)
                }, ::handleError)
        )
    }

    /**
     * A null error, or any non-network error, ends up as the generic ERROR state.
     */
    private fun handleError(error: Throwable?) {
        if (error != null && error.isNetworkException()) {
            contentStateLiveData.postValue(ContentState.ERROR_NO_CONNECTION)
        } else {
            contentStateLiveData.postValue(ContentState.ERROR)
        }
    }

}
