/*
 * Parcelable gift record that pairs an id with its exchange value.
 */
package io.wondrous.sns.data.model.videocall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCallGiftResponse(
    val id: String,
    val exchange: GiftValue
) : Parcelable
