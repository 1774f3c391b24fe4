/*
 * Bridges RxJava sources to LiveData and adds LiveData operators for Kotlin and Java callers. Rx
 * types are reshaped into Flowables and wrapped in StreamLiveData, which subscribes only while the
 * LiveData has active observers; the deprecated variants go through LiveDataReactiveStreams
 * instead. The observe helpers register lifecycle-bound observers and move that registration to
 * the Android main thread when called from another thread. The error-aware converters split a
 * Result stream on the main thread: failures go to a callback and successes become values. The
 * LiveDataUtils object repeats these operations as static methods for Java.
 */
package com.meetme.util.androidx.lifecycle

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged as lifecycleDistinctUntilChanged
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap
import com.meetme.util.android.ThreadUtils
import com.meetme.util.androidx.lifecycle.op.CombineLatestLiveData
import com.meetme.utils.rxjava.toResult
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.Predicate
import io.wondrous.sns.data.rx.Result
import kotlin.ReplaceWith
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Both arguments of combineFunction are typed nullable, so it must accept null for either source;
 * the combining itself is done by CombineLatestLiveData.
 */
fun <T1, T2, R> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>, combineFunction: (T1?, T2?) -> R): LiveData<R> {
    return CombineLatestLiveData(source1, source2, combineFunction)
}

/**
 * Receiver form of combineLatest, with this passed as the first source and other as the second.
 */
fun <T1, T2, R> LiveData<T1>.combineWith(other: LiveData<T2>, combineFunction: (T1?, T2?) -> R): LiveData<R> {
    return combineLatest(this, other, combineFunction)
}

/**
 * The androidx operator is imported under an alias so that this call resolves to the library
 * version and not back to this same-named extension.
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    return lifecycleDistinctUntilChanged()
}

/**
 * A null source value skips observer and becomes null downstream, which is why the result is
 * LiveData<R?>; for example, with observer { it * 2 }, a source of 3 gives 6 and a source of null
 * gives null.
 */
fun <T, R> LiveData<T>.map(observer: (T) -> R): LiveData<R?> {
    return lifecycleMap { source -> source?.let {
            observer.invoke(it) }
    }
}

/**
 * The Completable's completion arrives as one Unit emission, which triggers onComplete; if no
 * callback is given, NoOpCallback is used and nothing runs.
 */
@SchedulerSupport("android:main-thread")
fun Completable.observeCompletable(lifecycleOwner: LifecycleOwner, onComplete: () -> Unit = NoOpCallback) {
    toLiveDataStreamFromCompletable().observeOnMain(lifecycleOwner) { onComplete.invoke() }
}

@SchedulerSupport("android:main-thread")
fun <T> Observable<T>.observeObservable(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // The !! narrows the unbounded T to non-null for block; a null value here would throw
    // NullPointerException.
    toLiveDataStreamFromObservable().observeOnMain(lifecycleOwner) { block(it!!) }
}

@SchedulerSupport("android:main-thread")
fun <T> Single<T>.observeSingle(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // Same path as observeObservable, but the Single is converted through
    // toLiveDataStreamFromSingle.
    toLiveDataStreamFromSingle().observeOnMain(lifecycleOwner) { block(it!!) }
}

@SchedulerSupport(SchedulerSupport.CUSTOM)
fun <T> LiveData<T>.observeOn(scheduler: Scheduler, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // Only the observe registration is posted to the scheduler; once it has run, values are
    // dispatched by LiveData as usual.
    scheduler.scheduleDirect {
        observe(lifecycleOwner, Observer { value -> block(value) })
    }
}

@SchedulerSupport("android:main-thread")
fun <T> LiveData<T>.observeOnMain(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // LiveData.observe must be called on the main thread, so off the main thread the registration
    // is posted to the Android main-thread scheduler and happens later, not before this method
    // returns.
    if (ThreadUtils.isMainThread()) {
        observe(lifecycleOwner, Observer{ value -> block(value) })
    } else {
        val scheduler = AndroidSchedulers.mainThread()
        observeOn(scheduler, lifecycleOwner, block)
    }
}

@SchedulerSupport("android:main-thread")
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            // Reads the LiveData's current value, not the argument; while that is null the
            // observer stays attached, and the first non-null value removes it before forwarding,
            // so the wrapped observer is called at most once.
            val value = this@observeOnce.value ?: return
            this@observeOnce.removeObserver(this)
            observer.onChanged(value)
        }
    })
}

// Re-dispatches the current value each time the LiveData becomes inactive
fun <T> LiveData<T>.replay(): LiveData<T> = switchMap { initial ->
    object: LiveData<T>(initial) {
        // switchMap builds a fresh holder seeded with each non-null source value. Setting value to
        // itself bumps the holder's version, so observers still attached but inactive receive it
        // again when they next become active.
        override fun onInactive() {
            super.onInactive()
            value = value
        }
    }
}

/**
 * A null source value skips observer and yields a null LiveData, which the androidx switchMap
 * treats as no source, so the output keeps its last value.
 */
fun <T, R> LiveData<T>.switchMap(observer: (T) -> LiveData<R>): LiveData<R> {
    return lifecycleSwitchMap { source -> source?.let {
            observer.invoke(it) }
    }
}

@Deprecated("This implementation uses LiveDataReactiveStreams, which does not guarantee that all emitted events will be received",
        ReplaceWith("toLiveDataStream()"))
fun <T> Flowable<T>.toLiveDataFromPublisher(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)

/**
 * Wraps items as Result values, moves them to the main thread, reports each failure's error to
 * onError, drops failures and unwraps the data of successes; for example, a failure carrying e
 * calls onError(e) and emits no value.
 */
fun <T> Flowable<T>.toLiveDataWithErrors(onError: Consumer<Throwable>): LiveData<T> {
    val publisher = this.toResult()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                    object: io.reactivex.functions.Consumer<Result<T>> {
                        override fun accept(result: Result<T>) {
                            // Runs on the main thread because it comes after observeOn, so onError
                            // is called there.
                            if (!result.isSuccess) {
                                onError.accept(result.error)
                            }
                        }
                    })
            .filter(object: Predicate<Result<T>> {
                override fun test(result: Result<T>): Boolean {
                    return result.isSuccess
                }
            })
    // Only successes pass the filter, so data is read only from successful results; the last step
    // uses the publisher-based conversion.
    return publisher.map(object: io.reactivex.functions.Function<Result<T>, T> {
        override fun apply(result: Result<T>): T {
            return result.data
        }
    }).toLiveDataFromPublisher()
}


@Deprecated("This implementation uses LiveDataReactiveStreams, which does not guarantee that all emitted events will be received",
        ReplaceWith("toLiveDataStream()"))
fun <T> Maybe<T>.toLiveDataFromMaybe(): LiveData<T> = toFlowable().toLiveDataFromPublisher()

@Deprecated("This implementation uses LiveDataReactiveStreams, which does not guarantee that all emitted events will be received",
            ReplaceWith("toLiveDataStream()"))
fun <T> Observable<T>.toLiveDataFromObservable(): LiveData<T> = toLiveDataWithStrategy(io.reactivex.BackpressureStrategy.BUFFER)

/**
 * Same pipeline as toLiveDataWithErrors but for an Observable; the final conversion goes through
 * toLiveDataFromObservable with the BUFFER strategy.
 */
fun <T> Observable<T>.toLiveDataWithErrorsFromObservable(onError: Consumer<Throwable>): LiveData<T> {
    val publisher = this.toResult()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(object: io.reactivex.functions.Consumer<Result<T>> {
                override fun accept(result: Result<T>) {
                    if (!result.isSuccess) {
                        onError.accept(result.error)
                    }
                }

            })
            .filter(object: Predicate<Result<T>> {
                override fun test(result: Result<T>): Boolean {
                    return result.isSuccess
                }

            })
    return publisher.map(object: io.reactivex.functions.Function<Result<T>, T> {
        override fun apply(result: Result<T>): T {
            return result.data
        }

    }).toLiveDataFromObservable()
}


/**
 * Converts with the given backpressure strategy and hands the Flowable to LiveDataReactiveStreams,
 * not to StreamLiveData.
 */
fun <T> Observable<T>.toLiveDataWithStrategy(strategy: io.reactivex.BackpressureStrategy): LiveData<T> =
        LiveDataReactiveStreams.fromPublisher(toFlowable(strategy))

@Deprecated("This implementation uses LiveDataReactiveStreams, which does not guarantee that all emitted events will be received",
        ReplaceWith("toLiveDataStream()"))
fun <T> Single<T>.toLiveDataFromSingle(): LiveData<T> = toFlowable().toLiveDataFromPublisher()

// Completion is delivered as a single Unit value
fun Completable.toLiveDataStreamFromCompletable(): LiveData<Unit> {
    // The Completable's Flowable emits no items, so concatWith adds Unit only after successful
    // completion; an error ends the stream before Unit is emitted.
    val flowable = this.toFlowable<Unit>().concatWith(Flowable.just(Unit))
    return flowable.toLiveDataStream()
}

/**
 * Each toLiveDataStream variant ends here: StreamLiveData subscribes while observers are active
 * and cancels its subscription when they are not.
 */
fun <T> Flowable<T>.toLiveDataStream(): LiveData<T> = StreamLiveData(this)

fun <T> Maybe<T>.toLiveDataStreamFromMaybe(): LiveData<T> = toFlowable().toLiveDataStream()

/**
 * LATEST keeps only the newest pending item when downstream has not requested more, dropping older
 * ones instead of buffering them.
 */
fun <T> Observable<T>.toLiveDataStreamFromObservable(): LiveData<T> = toLiveDataStreamWithStrategy(io.reactivex.BackpressureStrategy.LATEST)
fun <T> Observable<T>.toLiveDataStreamWithStrategy(strategy: io.reactivex.BackpressureStrategy): LiveData<T> =
        toFlowable(strategy).toLiveDataStream()

fun <T> Single<T>.toLiveDataStreamFromSingle(): LiveData<T> = toFlowable().toLiveDataStream()

/**
 * Alias for toLiveDataStream, so toLiveData uses StreamLiveData and not LiveDataReactiveStreams.
 */
fun <T> Flowable<T>.toLiveData(): LiveData<T> = toLiveDataStream()

/**
 * Alias for the Observable stream conversion, which uses the LATEST strategy.
 */
fun <T> Observable<T>.toLiveData(): LiveData<T> = toLiveDataStreamFromObservable()

/**
 * Lambda overload of observe that wraps block in an Observer and registers it for the owner's
 * lifecycle.
 */
fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    observe(lifecycleOwner, Observer { value -> block(value) })
}

/**
 * Static forms of the extensions above, called as LiveDataUtils.x(source, ...).
 */
object LiveDataUtils {
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        liveData.observe(lifecycleOwner, Observer { value -> block(value) })

    /**
     * Goes through observeObservable, so registration moves to the main thread when needed.
     */
    @JvmStatic
    fun <T> observe(observable: Observable<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        observable.observeObservable(lifecycleOwner, block)

    @JvmStatic
    fun <T> observeWithLifecycle(observable: Observable<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        observable.observeObservable(lifecycleOwner, block)

    /**
     * Identical to observe for LiveData; kept as a separate name for callers.
     */
    @JvmStatic
    fun <T> observeWithLifecycle(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        observe(liveData, lifecycleOwner, block)

    // Null values are skipped.
    @JvmStatic
    fun <T> observeNonNull(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, block: (T & Any) -> Unit) =
        liveData.observe(lifecycleOwner, Observer { value -> if (value != null) block(value) })

    /**
     * The T : Any bound states that the Observable emits non-null values, which the !! in
     * observeObservable relies on.
     */
    @JvmStatic
    fun <T : Any> observeNonNull(observable: Observable<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        observable.observeObservable(lifecycleOwner, block)

    @JvmStatic
    fun <T> observeOnce(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) =
        liveData.observeOnce(lifecycleOwner, observer)

    @JvmStatic
    fun <T> observeObservable(observable: Observable<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        observable.observeObservable(lifecycleOwner, block)

    @JvmStatic
    fun <T> toLiveData(flowable: Flowable<T>): LiveData<T> = flowable.toLiveData()

    @JvmStatic
    fun <T> toLiveData(observable: Observable<T>): LiveData<T> = observable.toLiveData()

    @JvmStatic
    fun <T> toLiveDataStream(flowable: Flowable<T>): LiveData<T> = flowable.toLiveDataStream()

    @JvmStatic
    fun <T> toLiveDataStream(observable: Observable<T>): LiveData<T> = observable.toLiveDataStreamFromObservable()

    @JvmStatic
    fun <T> toLiveDataStream(single: Single<T>): LiveData<T> = single.toLiveDataStreamFromSingle()

    @JvmStatic
    fun <T> toLiveDataStreamFromObservable(observable: Observable<T>): LiveData<T> =
        observable.toLiveDataStreamFromObservable()

    @JvmStatic
    fun <T> toLiveDataStreamFromSingle(single: Single<T>): LiveData<T> = single.toLiveDataStreamFromSingle()

    @JvmStatic
    fun <T> toLiveDataFromObservable(observable: Observable<T>): LiveData<T> = observable.toLiveDataFromObservable()

    @JvmStatic
    fun <T> toLiveDataFromSingle(single: Single<T>): LiveData<T> = single.toLiveDataFromSingle()

    @JvmStatic
    fun <T> toLiveDataFromPublisher(flowable: Flowable<T>): LiveData<T> = flowable.toLiveDataFromPublisher()

    /**
     * Calls the androidx map directly, so unlike the map extension in this file, mapper is also
     * invoked for null source values.
     */
    @JvmStatic
    fun <T, R> map(liveData: LiveData<T>, mapper: (T) -> R): LiveData<R> = liveData.lifecycleMap(mapper)

    /**
     * Goes through this file's switchMap, so null source values are skipped.
     */
    @JvmStatic
    fun <T, R> switchMap(liveData: LiveData<T>, mapper: (T) -> LiveData<R>): LiveData<R> = liveData.switchMap(mapper)

    @JvmStatic
    fun <T> distinctUntilChanged(liveData: LiveData<T>): LiveData<T> = liveData.distinctUntilChanged()

    @JvmStatic
    fun <T> replay(liveData: LiveData<T>): LiveData<T> = liveData.replay()
}
