package com.aa.swipe.onboarding.email.model

import com.aa.swipe.mvi.vm.MviState

/**
 * The email capture screen's states. Each carries the subtext to show (a string, or a string
 * resource for a failure found on the device) and whether the user is new and may skip.
 */
sealed class CaptureEmailState(val isNewUser: Boolean, val skipAllowed: Boolean) : MviState() {
    class Default(val subtext: String, isNewUser: Boolean, skipAllowed: Boolean) : CaptureEmailState(isNewUser, skipAllowed)
    class Sending(val subtext: String, isNewUser: Boolean, skipAllowed: Boolean) : CaptureEmailState(isNewUser, skipAllowed)
    class Success(val subtext: String, isNewUser: Boolean, skipAllowed: Boolean) : CaptureEmailState(isNewUser, skipAllowed)
    class Failure private constructor(
        val error: String?,
        val errorRes: Int?,
        isNewUser: Boolean,
        skipAllowed: Boolean,
    ) : CaptureEmailState(isNewUser, skipAllowed) {
        constructor(error: String, isNewUser: Boolean, skipAllowed: Boolean) : this(error, null, isNewUser, skipAllowed)
        constructor(errorRes: Int, isNewUser: Boolean, skipAllowed: Boolean) : this(null, errorRes, isNewUser, skipAllowed)
    }
}
