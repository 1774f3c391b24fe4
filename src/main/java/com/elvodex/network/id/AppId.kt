package com.elvodex.network.id

/**
 * The app's identity: the advertising id, the device id and the id the app made for itself,
 * which serves as the user id once the identity is ready (AppIdProvider emits it with true).
 */
data class AppId(
    val isReady: Boolean,
    val adId: String,
    val deviceId: String,
    val id: String,
) {
    fun isAuthenticated(): Boolean = isReady

    fun userId(): String = id
}
