/*
 * Carries the outcome of a sign-in, either completed or cancelled, with an access token that
 * defaults to null.
 */
package com.aa.swipe.auth

import kotlin.jvm.JvmOverloads

class SignInEvent @JvmOverloads constructor(private val type: Type, private val token: AccessToken? = null) {

    fun getToken(): AccessToken? = token
    fun getType(): Type {
        return type
    }

    enum class Type {
        COMPLETED, CANCELLED
    }
}
