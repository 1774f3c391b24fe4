/*
 * Carries the details of one AI suggestion as a Parcelable value, so it can travel inside a
 * Bundle.
 */
package feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiSuggestionFeedbackContext(
    val recipientUserId: String,
    val contentReferenceId: String,
    val language: String,
    val suggestionText: String,
    val blockType: String,
    val brand: String,
) : Parcelable
