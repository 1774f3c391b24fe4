/*
 * Maps each photo origin to the integer code that getValue returns.
 */
package com.aa.swipe.photo

enum class PhotoSource constructor(private val value: Int) {

    DEVICE(0),
    FACEBOOK(1);

    fun getValue(): Int {
        return value
    }
}
