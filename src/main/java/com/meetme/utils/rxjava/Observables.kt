package com.meetme.utils.rxjava

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import org.funktionale.option.Option

/** The value alone, or nothing when it is null. */
fun <T : Any> T?.toObservable(): Observable<T> = if (this == null) Observable.empty() else Observable.just(this)

@JvmName("toObservableOf")
fun <T : Any> toObservable(value: T?): Observable<T> = value.toObservable()

/** Just true, or nothing for false. */
fun Boolean.trueOrEmpty(): Observable<Boolean> = if (this) Observable.just(true) else Observable.empty()

/** Switches to [source] while this emits true; a false emits nothing until the next true. */
fun <R> Observable<Boolean>.switchMapIfTrue(source: () -> Observable<R>): Observable<R> =
    switchMap { if (it) source() else Observable.empty() }

/** Maps each true to [source]; a false emits nothing. */
fun <R> Observable<Boolean>.flatMapIfTrue(source: () -> Observable<R>): Observable<R> =
    flatMap { if (it) source() else Observable.empty() }

fun <T : Any> Observable<Option<T>>.filterDefined(): Observable<T> = defined()

/** Logs an error on its way down the stream. */
fun <T> Observable<T>.logErrors(): Observable<T> = doOnError { Log.e("Rx", "Stream error", it) }

/** Signals a Unit event. */
fun Subject<Unit>.emit() = onNext(Unit)

/** True while this and [other] are both true; [other] is only subscribed while this is true. */
fun Observable<Boolean>.and(other: () -> Observable<Boolean>): Observable<Boolean> =
    switchMap { if (it) other() else Observable.just(false) }
