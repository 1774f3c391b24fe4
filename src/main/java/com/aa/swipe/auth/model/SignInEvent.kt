/*
 * Carries a sign-in outcome, completed or cancelled, with an optional token.
 */
package com.aa.swipe.auth.model

class SignInEvent @JvmOverloads constructor(
    val type: Type,
    val token: AccessToken? = null,
) {
    enum class Type {
        COMPLETED,
        CANCELLED;
    }
}
