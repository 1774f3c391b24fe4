package com.aa.swipe.core

/*
 * Determine if age verification should be shown.
 */
fun isAgeVerificationRequired(ignoreAgeVerification: Boolean): Boolean = !ignoreAgeVerification
