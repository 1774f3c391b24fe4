/*
 * Extensions that wrap Observable emissions as tagged Resource items and unwrap only the
 * successful ones.
 */
@file:JvmName("ResourceKt")

package io.wondrous.sns.data.rx

import io.reactivex.Observable

fun <T> Observable<T>.toLocalResource(): Observable<Resource<T>> {
    return toResource(Resource.Type.Local)
}

fun <T> Observable<T>.toRemoteResource(): Observable<Resource<T>> {
    return toResource(Resource.Type.Remote)
}

fun <T> Observable<T>.toResource(type: Resource.Type): Observable<Resource<T>> {
    return map<Resource<T>> {
        Resource.Value<T>(it, type)
    }.onErrorReturn {
        Resource.Error<T>(it, type)
    }
}

fun <T> Observable<Resource<T>>.filterValue(): Observable<T> {

    // Error items are discarded, and repeated equal values are emitted once.
    return this
            .filter { it is Resource.Value }
            .map { (it as Resource.Value).value }
            .distinctUntilChanged()
}
