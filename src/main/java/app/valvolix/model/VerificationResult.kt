package app.valvolix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of a verification request.
 */
sealed class VerificationResult : Parcelable {
    /** Response to notify user is allowed for a verification request. */
    @Parcelize
    data object Allowed : VerificationResult()

    /** Response to notify user is disallowed for a verification request. */
    @Parcelize
    data object Disallowed : VerificationResult()

    /** Response to notify more info is needed for a verification request. */
    @Parcelize
    data object MoreInfoNeeded : VerificationResult()

    /** Response to notify an error occurred for a verification request. */
    @Parcelize
    data class Error(val errorCode: Int, val errorMessage: String, private val isRetryable: Boolean) :
        VerificationResult()
}
