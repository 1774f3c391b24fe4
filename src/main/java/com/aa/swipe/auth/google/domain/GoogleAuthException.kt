/*
 * Exception whose message gets a bracketed prefix, as in "[phase][type] message".
 */
package com.aa.swipe.auth.google.domain

class GoogleAuthException(
    private val phase: String,
    private val errorType: String,
    message: String,
    cause: Throwable? = null,
) : Exception("[$phase][$errorType] $message", cause)
