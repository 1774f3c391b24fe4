/*
 * Single-method contract for producing one API client instance.
 */
package com.aa.swipe.api.network.api

interface ClientFactory<T> {
    fun createClient(): T
}
