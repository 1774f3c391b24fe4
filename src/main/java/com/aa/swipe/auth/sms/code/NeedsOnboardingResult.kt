/*
 * Verification result carrying the user and a flag marking whether that user is new.
 */
package com.aa.swipe.auth.sms.code

import com.aa.swipe.model.User

data class NeedsOnboardingResult(val isNewUser: Boolean, val user: User) : CodeVerifyResult
