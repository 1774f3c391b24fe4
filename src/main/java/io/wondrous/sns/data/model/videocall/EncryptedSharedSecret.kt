/*
 * Shared-secret variant holding the encrypted string, made parcelable through the Parcelize
 * plugin.
 */
package io.wondrous.sns.data.model.videocall

import kotlinx.parcelize.Parcelize

@Parcelize
data class EncryptedSharedSecret(
    val encrypted: String
) : VideoCallSharedSecret()
