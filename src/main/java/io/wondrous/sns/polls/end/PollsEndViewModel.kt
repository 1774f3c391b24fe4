/*
 * Ends a poll through the repository and publishes either the resulting vote count or the error as
 * LiveData for observers.
 */
package io.wondrous.sns.polls.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.utils.rxjava.addDisposable
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

class PollsEndViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    val errors = MutableLiveData<Throwable>()

    /**
     * Written only by endPoll's success callback and exposed read-only through voteCountsLiveData.
     */
    private val voteCounts = MutableLiveData<Int>()

    fun endPoll(pollId: String) {
        // Adds the subscription to disposables so it can be disposed along with the others.
        disposables.addDisposable(
            pollsRepository.endPoll(pollId)
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({ voteCounts.value = it }, { errors.value = it })
        )
    }

    val voteCountsLiveData: LiveData<Int>
        get() = voteCounts
}
