/*
 * Holds a nullable value of any type, read back through getLocation.
 */
package com.aa.swipe.util

class LocationWrapper<T>(private val location: T?) {

    fun getLocation(): T? {
        return location
    }

}
