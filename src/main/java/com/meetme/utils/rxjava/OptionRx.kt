/*
 * Unwraps Option values in an Observable, dropping None entries and emitting the contained values.
 */
package com.meetme.utils.rxjava

import io.reactivex.Observable

import org.funktionale.option.Option

/**
 * [Observable.map]と [Observable.filter]の両方をまとめた関数です。
 *
 */
fun <T : Any> Observable<Option<T>>.defined(): Observable<T> {
    return filter { it.isDefined() }.map { it.get() }
}
