// Stand-in for the Facebook core SDK's AccessToken (com.facebook.android:facebook-core, which no
// registry here serves): only what the photo picker reads. This host has no Facebook session, so
// there is never a current token.
package com.facebook

class AccessToken(
    val token: String,
    val declinedPermissions: Set<String> = emptySet(),
) {
    companion object {
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = null
    }
}
