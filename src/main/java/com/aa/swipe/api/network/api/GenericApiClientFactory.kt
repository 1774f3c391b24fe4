/*
 * Builds a Retrofit implementation of the given interface, fetching Retrofit from its Provider on
 * every call.
 */
package com.aa.swipe.api.network.api

import javax.inject.Provider
import retrofit2.Retrofit

class GenericApiClientFactory<T>(
    private val retrofit: Provider<Retrofit>,
    private val className: Class<T>
) : ClientFactory<T> {

    override fun createClient(): T {
        return retrofit.get().create(className)
    }
}
