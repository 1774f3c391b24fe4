package com.elvodex.network.id

/** The signed-in user's id as the session flow holds it; a blank id means signed out. */
data class UserId(val value: String) : AuthState {
    override val id: String get() = value

    override fun isValid(): Boolean = value.isNotBlank()
}
