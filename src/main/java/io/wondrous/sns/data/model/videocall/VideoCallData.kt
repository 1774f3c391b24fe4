/*
 * Holds one video call's channel, participants, state and optional key material, and is parcelable
 * so it can be written into an Android Parcel.
 */
package io.wondrous.sns.data.model.videocall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCallData(
    val channelName: String,
    val callerId: String,
    val calleeId: String,
    val state: VideoCallState,
    val remoteUserId: Int,
    val localUserId: Int,
    val publicKey: String? = null,
    val sharedSecret: VideoCallSharedSecret? = null
) : Parcelable
