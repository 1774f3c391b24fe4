package attention.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing or renaming this class; Parcelize generates the parcel code,
 * so every property must be a parcelable type.
 */
@Keep
@Parcelize
data class AttentionResponse(
    /** The user id of the user you've given your attention to. */
    val userId: String,
    /** The status of your attention that was sent to this user. */
    val status: AttentionErrorType,
    /**
     * If non-null, contains the ids of profile quality questions that still need to be filled out.
     */
    val profileQualityStepIds: List<Int>? = null,
    /** Flag to denote that there is an existing message conversation. */
    val hasMessage: Boolean = false,
    /** Flag that denotes if this attention will cause a mutual match. */
    val willCauseMutual: Boolean = false,
) : Parcelable
