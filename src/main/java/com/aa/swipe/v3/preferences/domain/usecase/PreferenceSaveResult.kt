/*
 * Outcome of saving preferences: a success marker, or an error carrying a message.
 */
package com.aa.swipe.v3.preferences.domain.usecase

sealed class PreferenceSaveResult {
    data object Success : PreferenceSaveResult()

    data class Error(
        val message: String,
    ) : PreferenceSaveResult()
}
