/*
 * Drives a game-gift screen with reactive streams. It fetches one gift product on an IO thread and
 * splits the shared result into success and error LiveData, and it emits the fixed product
 * whenever info is requested. It also tracks a do-not-show state that pairs a config flag with
 * whether this product id is checked. Each spin first writes that checked state into the
 * preference set and then emits to spin observers.
 */
package io.wondrous.sns.mysterywheel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.filterError
import com.meetme.utils.rxjava.filterSuccess
import com.meetme.utils.rxjava.toResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject
import javax.inject.Named

class GameGiftViewModel @Inject constructor(
    @Named("gg-product-source") private val productSource: GiftSource,
    @Named("gg-product-id") private val productId: String,
    private val configRepository: ConfigRepository,
    private val giftsRepository: GiftsRepository,
    private val doNotShowPreference: MysteryWheelDoNotShowPreference
) : ViewModel() {

    private val product = Product(productSource, productId)

    private val infoSubject = PublishSubject.create<Unit>()
    private val spinSubject = PublishSubject.create<Unit>()
    private val doNotShowEnabledSubject = BehaviorSubject.create<Boolean>()

    /**
     * replay(1).refCount() lets giftProductLive and errorLive share one fetch while either is
     * observed, and toResult wraps the outcome so filterSuccess and filterError can split it.
     */
    private val giftProductReplay = giftsRepository.getGift(productSource, productId)
        .toObservable()
        .subscribeOn(Schedulers.io())
        .toResult()
        .replay(1)
        .refCount()
    val giftProductLive = LiveDataUtils.toLiveDataFromObservable(giftProductReplay.filterSuccess())
    val errorLive = LiveDataUtils.toLiveDataFromObservable(giftProductReplay.filterError())

    val productLive = LiveDataUtils.toLiveDataFromObservable(
        infoSubject.map { product }
    )

    data class DoNotShowState(
        val enabled: Boolean,
        val checked: Boolean
    )

    private val doNotShowEnabledRx = configRepository.liveConfig
        .map { it.mysteryWheelDoNotShowEnabled }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Starts with whether the stored set already holds productId, then continues with user
     * toggles. A BehaviorSubject passes on its latest toggle even if that toggle arrived before
     * the preference read finished.
     */
    private val doNotShowCheckedObservable = Observable
        .fromCallable { doNotShowPreference.readValues().contains(productId) }
        .concatWith(doNotShowEnabledSubject)

    /**
     * Emits nothing until both the config flag and the checked value have arrived, so
     * saveDoNotShow also waits for config.
     */
    private val doNotShowStateLatest = Observable.combineLatest(
        doNotShowEnabledRx,
        doNotShowCheckedObservable,
        BiFunction<Boolean, Boolean, DoNotShowState> { enabled, checked ->
            DoNotShowState(enabled, checked)
        }
    )

    /** Make sure that the subject has a cache */
    private val doNotShowState = doNotShowStateLatest
        .replay(1)
        .refCount()

    val doNotShowEnabled = LiveDataUtils.toLiveDataFromObservable(doNotShowState.map { it.enabled })
    val doNotShowChecked = LiveDataUtils.toLiveDataFromObservable(doNotShowState.map { it.checked })

    /**
     * Despite its name, this feeds the checked value, not the config-driven enabled flag.
     */
    fun setDoNotShowEnabled(selected: Boolean) {
        doNotShowEnabledSubject.onNext(selected)
    }

    /**
     * Each spin is re-emitted only after saveDoNotShow completes, so observers see it after the
     * preference is written.
     */
    fun observeSpin(): LiveData<Unit> = LiveDataUtils.toLiveDataFromObservable(
        spinSubject.flatMap { saveDoNotShow().andThen(Observable.just(it)) }
    )

    fun requestInfo() {
        infoSubject.onNext(Unit)
    }

    fun spin() {
        spinSubject.onNext(Unit)
    }

    /**
     * take(1) writes the current state once: checked true adds productId to the set, and false
     * removes it.
     */
    private fun saveDoNotShow(): Completable = doNotShowState.take(1)
        .doOnNext {
            if (it.checked) {
                doNotShowPreference.add(productId)
            } else {
                doNotShowPreference.remove(productId)
            }
        }
        .ignoreElements()
        .subscribeOn(Schedulers.io())

    data class Product(
        val source: GiftSource,
        val id: String
    )
}
