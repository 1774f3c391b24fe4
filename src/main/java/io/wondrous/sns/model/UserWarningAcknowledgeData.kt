/*
 * Immutable Parcelable record carrying a warning id, type, source and reference id.
 */
package io.wondrous.sns.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserWarningAcknowledgeData(
        val warningId: Int,
        val type: String,
        val source: String,
        val referenceId: String
) : Parcelable
