/*
 * Forwards every call unchanged to the wrapped check; subclasses call super to hand control to the
 * next link.
 */
package com.aa.swipe.location

import android.app.Activity

open class LocationCheckDelegate(private val locationCheck: LocationCheck): LocationCheck {
    override suspend fun checkLocation(activity: Activity, resolver: suspend (locationStatus: Int) -> Unit) {
        locationCheck.checkLocation(activity, resolver)
    }
}
