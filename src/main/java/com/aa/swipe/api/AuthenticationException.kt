package com.aa.swipe.api

/**
 * apiMethod is kept private and never passed to Exception, so message stays null.
 */
class AuthenticationException(private val apiMethod: String) : Exception()
