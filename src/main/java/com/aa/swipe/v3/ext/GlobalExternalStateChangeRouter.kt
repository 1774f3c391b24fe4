/*
 * A singleton state listener whose onStateChange does nothing with the account status it receives.
 */
package com.aa.swipe.v3.ext

import app.gate.AccountStatus
import app.gate.StateChangeListener

@Deprecated("The ExternalStateChangeRouter is deprecated. For now we will just send a dummy one until it is removed from code.")
data object GlobalExternalStateChangeRouter : StateChangeListener {
    override fun onStateChange(stateChange: AccountStatus) = Unit
}
