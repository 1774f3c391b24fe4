/*
 * Contract for turning a MercurySheet into a DialogFragment at a display location. The result is
 * either a Created dialog or a Fail holding the error.
 */
package app.interstitial2

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.mercury2.MercurySheet

interface InterstitialFactory {
    fun create(
        context: Context,
        message: MercurySheet,
        displayLocation: String,
        onClose: () -> Unit,
    ): InterstitialResult

    sealed interface InterstitialResult {
        data class Created(val dialog: DialogFragment) : InterstitialResult
        data class Fail(val error: Throwable) : InterstitialResult
    }
}
