/*
 * Callback that receives the NavState selected in navigation.
 */
package com.aa.swipe.main

interface NavInteractor {
    fun stateSelected(state: NavState)
}
