/*
 * Provider that runs its initializer once, on first get, then caches the result.
 */
package io.wondrous.sns.services

import javax.inject.Provider

public class LazyProvider<T>(initializer: () -> T) : Provider<T> {
    private val lazy = lazy(initializer)
    override fun get(): T = lazy.value
}
