/*
 * Models the screen as Loading, Error or UsersLoaded. The base flag isLoading is true only for
 * Loading.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.mvi.vm.MviState

sealed class SpotlightState(private val isLoading: Boolean) : MviState() {
    class Loading(
        val isLocationPermissionDenied: Boolean = false,
        val isPaused: Boolean = false
    ) : SpotlightState(true)

    /**
     * A singleton whose two flags are private and fixed at false, so callers cannot read them.
     */
    object Error : SpotlightState(false) {
        private val isLocationPermissionDenied: Boolean = false
        private val isPaused: Boolean = false
    }

    class UsersLoaded(
        val pages: List<SpotlightCardModel>,
        val superLikeCount: Int,
        val isLocationPermissionDenied: Boolean = false,
        val isPaused: Boolean = false
    ) : SpotlightState(false)
}
