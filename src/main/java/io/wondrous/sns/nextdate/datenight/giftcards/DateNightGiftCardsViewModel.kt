/*
 * Loads date-night gift cards from NextDateRepository and exposes the cards, load errors and a
 * signal for each load attempt as LiveData. cardsObservable is cold, so every subscription to it
 * starts a new repository request. One such subscription comes from the merged cards stream.
 * Others come from refreshCards, whose results are pushed through cardsSubject into the same cards
 * LiveData. A failed load writes its Throwable to error and then completes with no value.
 */
package io.wondrous.sns.nextdate.datenight.giftcards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.addTo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

class DateNightGiftCardsViewModel @Inject internal constructor(
    private val repository: NextDateRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private val errorLiveData = MutableLiveData<Throwable>()
    val error: LiveData<Throwable>
        get() = errorLiveData

    private val refreshSubject = PublishSubject.create<Unit>()
    val refreshed: LiveData<Unit> = LiveDataUtils.toLiveDataStreamFromObservable(refreshSubject)

    private val cardsObservable: Observable<SnsDateNightGiftCards> = repository.getDateNightGiftCards()
        .doOnSubscribe {
            // Runs once per subscription, so refreshed emits for every load attempt, including the
            // one started through cards.
            refreshSubject.onNext(Unit)
        }
        .compose(rxTransformer.composeSingleSchedulers())
        .toObservable()
        .onErrorResumeNext { t: Throwable ->
            errorLiveData.value = t
            Observable.empty()
        }

    private val cardsSubject = PublishSubject.create<SnsDateNightGiftCards>()

    val cards: LiveData<SnsDateNightGiftCards> = LiveDataUtils.toLiveDataStreamFromObservable(
        Observable.merge(cardsSubject, cardsObservable)
    )

    fun refreshCards() {
        // Each call makes a separate subscription, held in disposables, and therefore a separate
        // request.
        disposables.addTo(
            cardsObservable.subscribe(
                {
                    cardsSubject.onNext(it)
                },
                {
                    // errors are already reported by cardsObservable
                }
            )
        )
    }
}
