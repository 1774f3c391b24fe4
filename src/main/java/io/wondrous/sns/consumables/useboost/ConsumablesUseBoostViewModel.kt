/*
 * Drives a dialog that either uses a new boost or replaces the active one. Both injected boosts
 * become single-value replayed streams, and a zip of them picks the mode. Each branch's
 * observables emit only in their mode, so the view can bind to all of them and only one branch
 * shows content. Taps enter through emitDismiss and emitUseBoost. The use request runs on the io
 * scheduler, tracks the event and records success, and it sends failures to a separate error
 * stream while still emitting a completion that dismissOrUseBoost merges with dismissal.
 */
package io.wondrous.sns.consumables.useboost

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.tracking.TrackingEvent
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.option.Option
import org.funktionale.option.toOption
import tracking.Tracker

class ConsumablesUseBoostViewModel @Inject constructor(
    giftsRepository: GiftsRepository,
    useBoostPreference: UseBoostPreference,
    tracker: Tracker,
    @Named("use-boost-new-product") newBoostData: UseBoostData,
    @Named("use-boost-active-product") activeBoostData: UseBoostData?
) : ViewModel() {
    enum class Mode {
        USE, REPLACE
    }

    private val dismissSubject = PublishSubject.create<Unit>()
    private val useBoostSubject = PublishSubject.create<Unit>()
    private val errorUseBoostSubject = PublishSubject.create<Throwable>()

    /**
     * The nullable active boost is wrapped in Option so that an absent boost still gives zip a
     * value, an empty Option, instead of no emission at all.
     */
    private val activeOptionObservable: Observable<Option<UseBoostData>> = Observable.just(activeBoostData.toOption())
        .replay(1)
        .refCount()

    private val newBoostObservable: Observable<UseBoostData> = Observable.just(newBoostData)
        .replay(1)
        .refCount()

    // A timed boost replaces the currently active one; anything else is simply used
    private val mode: Observable<Mode> = Observable.zip(
        activeOptionObservable,
        newBoostObservable,
        BiFunction<Option<UseBoostData>, UseBoostData, Mode> { activeOption, data ->
            if (data.boostType == ConsumablesBoostType.TIMED && activeOption.isDefined()) Mode.REPLACE else Mode.USE
        }
    ).replay(1).refCount()

    /*
    * New boost branch
    * */
    private val newBoost = mode.switchMap {
        // In REPLACE mode this branch emits nothing, so every property derived from newBoost stays
        // silent.
        when (it) {
            Mode.USE -> newBoostObservable
            else -> Observable.empty()
        }
    }.replay(1).refCount()
    val newBoostCategoryType = newBoost.map { it.categoryType }
    val newBoostImageUrl = newBoost.map { it.imageUrl }
    val newBoostDescriptionVisibility = newBoost.map { !it.description.isNullOrEmpty() }
    /**
     * Emits only for a non-empty description; a null or empty one maps to false, the filter drops
     * it, and nothing follows.
     */
    val newBoostDescription = newBoostDescriptionVisibility
        .filter { it }
        .switchMap { newBoost }
        .map { it.description }

    /*
    * Replace boost branch
    * */
    private val activeBoost = mode.switchMap {
        when (it) {
            // get() is reached only in REPLACE mode, which the mode rule allows only when the
            // Option is defined.
            Mode.REPLACE -> activeOptionObservable.map { it.get() }
            else -> Observable.empty()
        }
    }.replay(1).refCount()
    /**
     * Maps to Unit, so it signals that a title should show rather than carrying any text.
     */
    val replaceBoostTitle = activeBoost.map { }
    val replaceBoostImageUrlActive = activeBoost.map { it.imageUrl }
    /**
     * Built on newBoostObservable, not activeBoost, so it emits in both modes.
     */
    val replaceBoostImageUrlNew = newBoostObservable.map { it.imageUrl }
    val replaceBoostDescriptionVisibility = activeBoost.map { true }
    /**
     * The pair holds the active boost's name first and the new boost's name second.
     */
    val replaceBoostDescription = Observable.zip(
        activeBoost,
        newBoostObservable,
        BiFunction<UseBoostData, UseBoostData, Pair<String, String>> { active, new ->
            active.name to new.name
        }
    )


    val showUseBoostImages = mode.map { it == Mode.USE }

    /**
     * switchMap drops the result of an earlier request if another tap arrives while it is still
     * running.
     */
    private val useBoost: Observable<Unit> = useBoostSubject
        .switchMap {
            giftsRepository.useConsumableProduct(
                newBoostData.id,
                newBoostData.screenSource,
                newBoostData.broadcastId
            )
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    tracker.track(
                        TrackingEvent.CONSUMABLES_ITEM_USED,
                        bundleOf(
                            "source" to newBoostData.screenSource,
                            "product_sku" to newBoostData.productSku
                        )
                    )
                    // Runs only after the request completes, so a failed request leaves the
                    // preference unchanged.
                    useBoostPreference.setBoostUsed(true)
                }
                .doOnError { errorUseBoostSubject.onNext(it) }
                .onErrorResumeNext { Completable.complete() }
                .andThen(Observable.just(Unit))
        }

    /**
     * Only TemporarilyUnavailableException passes; other failures reach errorUseBoostSubject but
     * are not exposed.
     */
    val onTemporarilyUnavailableBoost: Observable<Unit> = errorUseBoostSubject
        .filter { it is TemporarilyUnavailableException }
        .map { Unit }

    /**
     * useBoost reacts only while this merged stream is subscribed, and PublishSubject drops any
     * tap emitted before subscription.
     */
    val dismissOrUseBoost: Observable<Unit> = dismissSubject.mergeWith(useBoost)

    fun emitDismiss() {
        dismissSubject.onNext(Unit)
    }

    fun emitUseBoost() {
        useBoostSubject.onNext(Unit)
    }
}
