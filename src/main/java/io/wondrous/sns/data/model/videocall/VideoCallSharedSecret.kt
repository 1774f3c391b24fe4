/*
 * Sealed parcelable root for the call's shared secret in its encrypted or decrypted form.
 */
package io.wondrous.sns.data.model.videocall

import android.os.Parcelable

sealed class VideoCallSharedSecret : Parcelable
