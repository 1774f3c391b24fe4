package com.aa.swipe.v3.security.domain.model

/** A security provider update failed with a user-resolvable Play services error [code]. */
class SecurityProviderException(val code: Int) : Exception()
