package com.elvodex.network.id

/** The state of the session's sign-in, as SessionStore's flow holds it. */
interface AuthState {
    /** The signed-in user's id; blank while nobody is signed in. */
    val id: String

    fun isValid(): Boolean
}
