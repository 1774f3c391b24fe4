package com.aa.swipe.api

/**
 * apiMethod is never passed to Exception, so message stays null; apiName reads it.
 */
class AuthenticationException(private val apiMethod: String) : Exception() {
    val apiName: String
        get() = apiMethod
}
