/*
 * Wraps RxJava streams into Result values and splits them again: toResult turns each item into a
 * success and an upstream error into a final failure, so subscribers see errors as data. success
 * and error filter a Result stream back to plain values or exceptions, and the other functions
 * only delegate to these.
 */
@file:JvmName("Results")

package com.meetme.utils.rxjava

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.rx.Result

/** Each value as a success; an error ends the stream with one failure instead of an error. */
fun <T> Flowable<T>.toResult(): Flowable<Result<T>> =
    map<Result<T>> { Result.success(it) }.onErrorResumeNext(Result.fail<T>())

/**
 * An error becomes one Result.failure holding the throwable, after which the stream completes
 * instead of signalling onError; values already emitted stay successes.
 */
fun <T> Observable<T>.toResult(): Observable<Result<T>> =
    map<Result<T>> { Result.success(it) }.onErrorReturn { Result.failure(it) }

fun <T> Single<T>.toResult(): Single<Result<T>> =
    map<Result<T>> { Result.success(it) }.onErrorReturn { Result.failure(it) }

/**
 * These three only call toResult for their receiver type, so changes in behaviour belong in
 * toResult.
 */
fun <T> Observable<T>.toObservableResult(): Observable<Result<T>> = toResult()

fun <T> Observable<T>.toResultObservable(): Observable<Result<T>> = toResult()

fun <T> Single<T>.toSingleResult(): Single<Result<T>> = toResult()

/** The data of the successful results. */
fun <T> Observable<Result<T>>.success(): Observable<T> = filter { it.isSuccess }.map { (it as Result.Success<T>).value }

fun <T> Observable<Result<T>>.successes(): Observable<T> = success()

fun <T> Observable<Result<T>>.filterSuccess(): Observable<T> = success()

/** The exceptions of the failed results. */
fun <T> Observable<Result<T>>.error(): Observable<Throwable> = filter { it.isFailure }.map { (it as Result.Failure<T>).exception }

fun <T> Observable<Result<T>>.errors(): Observable<Throwable> = error()

fun <T> Observable<Result<T>>.filterError(): Observable<Throwable> = error()

fun <T> Observable<Result<T>>.filterErrors(): Observable<Throwable> = error()

fun <T> Observable<Result<T>>.successValues(): Observable<T> = success()

fun <T> Observable<Result<T>>.data(): Observable<T> = success()

fun <T> Observable<Result<T>>.failure(): Observable<Throwable> = error()

fun <T> Observable<Result<T>>.failures(): Observable<Throwable> = error()

fun <T> Observable<Result<T>>.exceptions(): Observable<Throwable> = error()

fun <T> Observable<Result<T>>.errorValues(): Observable<Throwable> = error()
