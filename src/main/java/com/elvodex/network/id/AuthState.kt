package com.elvodex.network.id

/** The state of the session's sign-in, as SessionStore's flow holds it. */
interface AuthState {
    fun isValid(): Boolean
}
