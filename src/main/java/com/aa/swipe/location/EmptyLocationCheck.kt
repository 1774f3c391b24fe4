/*
 * Treats location as always available: it asks the users manager for a location only when none is
 * stored yet, then resolves with the active status.
 */
package com.aa.swipe.location

import android.app.Activity

import com.aa.swipe.swipe.UsersManager

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class EmptyLocationCheck(private val usersManager: UsersManager): LocationCheck {
    override suspend fun checkLocation(activity: Activity, resolver: suspend (locationStatus: Int) -> Unit) {
        if (usersManager.currentLocation == null) {
            usersManager.requestCurrentLocation()
        }
        resolver(LocationCheck.locationActive)
    }
}
