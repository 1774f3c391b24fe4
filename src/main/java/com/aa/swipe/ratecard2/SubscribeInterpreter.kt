/*
 * Callbacks for the subscribe rate card's close and continue actions.
 */
package com.aa.swipe.ratecard2

interface SubscribeInterpreter {
    fun onCloseClicked()

    fun onContinueSelected()
}
