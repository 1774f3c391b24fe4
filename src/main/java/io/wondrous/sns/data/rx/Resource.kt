/*
 * Result wrapper holding either a value or an error, each tagged as local or remote.
 */
package io.wondrous.sns.data.rx

sealed class Resource<out T> {

    enum class Type {
        Local,
        Remote
    }

    data class Value<out T>(val value: T, val type: Type) : Resource<T>()
    data class Error<out T>(val exception: Throwable, val type: Type) : Resource<T>()
}
