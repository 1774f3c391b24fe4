/*
 * Defines how an interstitial dialog is built from a message. The result is a sealed state holding
 * either the created DialogFragment or the error that prevented it.
 */
package app.interstitial2

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.mercury2.MercuryInterstitial

interface InterstitialDialogFactory {
    sealed interface InterstitialDialogState {
        data class Created(val dialog: DialogFragment) : InterstitialDialogState
        data class Fail(val error: Throwable) : InterstitialDialogState
    }

    fun create(
        context: Context,
        message: MercuryInterstitial,
        displayLocation: String?,
        targetDisplayId: String? = null,
        onClose: () -> Unit = {},
    ): InterstitialDialogState
}
