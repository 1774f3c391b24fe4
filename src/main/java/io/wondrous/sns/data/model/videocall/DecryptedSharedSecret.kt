/*
 * Shared-secret variant holding plain text, made parcelable through the Parcelize plugin.
 */
package io.wondrous.sns.data.model.videocall

import kotlinx.parcelize.Parcelize

@Parcelize
data class DecryptedSharedSecret(
    val plainText: String
) : VideoCallSharedSecret()
