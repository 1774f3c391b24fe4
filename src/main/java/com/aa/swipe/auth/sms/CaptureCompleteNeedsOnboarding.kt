/*
 * A CaptureComplete result carrying the user and whether they are new.
 */
package com.aa.swipe.auth.sms

import com.aa.swipe.model.User

data class CaptureCompleteNeedsOnboarding(
    val isNewUser: Boolean,
    val user: User
) : CaptureComplete
