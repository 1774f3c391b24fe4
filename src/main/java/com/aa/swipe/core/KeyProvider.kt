/*
 * Declares a single operation that returns a key as a string.
 */
package com.aa.swipe.core

interface KeyProvider {
    fun getKey(): String
}
