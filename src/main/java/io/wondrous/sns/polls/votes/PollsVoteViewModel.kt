/*
 * Checks that the user can afford a poll vote and then submits it, reporting any failure through
 * errors. sendVote looks up the vote product priced at the poll's diamonds per vote and pairs it
 * with the current balance. Only if the balance covers the purchase price does it hand the product
 * to submitVote, which sends the vote and stores the returned number. Both chains are added to the
 * shared disposables, so they end with the view model.
 */
package io.wondrous.sns.polls.votes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.polls.widget.SnsPollWidget
import javax.inject.Inject

internal class PollsVoteViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    private val rxTransformer: RxTransformer,
    private val economyManager: EconomyManager,
    private val economy: SnsHostEconomy
) : RxViewModel() {

    private val errorLiveData = MutableLiveData<Throwable>()
    private val voteResultLiveData = MutableLiveData<Int>()

    val errors: LiveData<Throwable>
        get() = errorLiveData

    fun sendVote(poll: Poll, voteOption: SnsPollWidget.VoteOption) {
        // combineLatest waits for both the product and a balance, and take(1) keeps only the first
        // pair. An exception thrown in the combiner becomes onError. For example, a purchasePrice
        // of 100 with a balance of 80 sets errorLiveData, and submitVote never runs.
        disposables += Observable.combineLatest(
            pollsRepository.getProductByDiamonds(poll.diamondsPerVote.toFloat())
                .toObservable(),
            economy.balance,
            BiFunction<PollVoteProduct, Long, PollVoteProduct> { product, balance ->
                if (balance < product.purchasePrice) {
                    throw InsufficientBalanceException("Not enough credits, cancel vote!")
                }
                product
            }
        )
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ product ->
                submitVote(poll.id, voteOption.index, product)
            }, { error ->
                errorLiveData.value = error
            })
    }

    fun submitVote(pollId: String, optionIndex: Int, product: PollVoteProduct) {
        // Results are observed on the main thread because assigning LiveData.value must happen
        // there.
        disposables += pollsRepository.sendVote(pollId, optionIndex, product.productId)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userVote ->
                voteResultLiveData.value = userVote
            }, { error ->
                errorLiveData.value = error
            })
    }

}
