/*
 * Declares one source for an advertising ID, which may be null.
 */
package com.aa.swipe.core

interface AdvertisingData {
    fun getAdvertisingId(): String?
}
