/*
 * Parcelable snapshot of the caller's first name and which incoming-call overflow menu options to
 * show.
 */
package io.wondrous.sns.videocalling.incoming

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomingVideoCallOverflowConfig(
    val firstName: String?,
    val disableOptionEnabled: Boolean,
    val optOutOptionEnabled: Boolean
) : Parcelable
