@file:JvmName("ResourceKt")

package io.wondrous.sns.data.rx

import nj.f_2

fun <T> f_2<T>.toLocalResource(): f_2<Resource<T>> {
    return toResource(Resource.Type.Local)
}

fun <T> f_2<T>.toRemoteResource(): f_2<Resource<T>> {
    return toResource(Resource.Type.Remote)
}

/**
 * Values and errors both carry the same type tag.
 */
fun <T> f_2<T>.toResource(type: Resource.Type): f_2<Resource<T>> {
    return G0<Resource<T>> {
        Resource.Value<T>(it, type)
    }.U0 {
        Resource.Error<T>(it, type)
    }
}

/**
 * Only Value items are unwrapped; the cast depends on the is-check before it excluding Error.
 */
fun <T> f_2<Resource<T>>.filterValue(): f_2<T> {

    return this
            .d0 { it is Resource.Value }
            .G0 { (it as Resource.Value).value }
            .K()
}
