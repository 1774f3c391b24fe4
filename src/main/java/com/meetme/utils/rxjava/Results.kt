@file:JvmName("Results")

package com.meetme.utils.rxjava

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.rx.Result

/** Each value as a success; an error ends the stream with one failure instead of an error. */
fun <T> Flowable<T>.toResult(): Flowable<Result<T>> =
    map<Result<T>> { Result.success(it) }.onErrorResumeNext(Result.fail<T>())

fun <T> Observable<T>.toResult(): Observable<Result<T>> =
    map<Result<T>> { Result.success(it) }.onErrorReturn { Result.failure(it) }

fun <T> Single<T>.toResult(): Single<Result<T>> =
    map<Result<T>> { Result.success(it) }.onErrorReturn { Result.failure(it) }
