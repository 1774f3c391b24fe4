/*
 * Maps a theme string to a screen name: only "CaptureDenominationsFragment" returns itself, while
 * an empty string or any other string returns "EditUserActivity".
 */
package app.screens

import android.text.TextUtils

object ScreenNameResolver {
    fun resolveScreenName(denominationsTheme: String): String {
        return when {
            !TextUtils.isEmpty(denominationsTheme) ->
                when (denominationsTheme) {
                    "CaptureDenominationsFragment" -> "CaptureDenominationsFragment"
                    else -> "EditUserActivity"
                }
            else -> "EditUserActivity"
        }
    }
}
