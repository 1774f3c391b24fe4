/*
 * Holds key strings that kotlinx.serialization decodes from snake_case JSON fields.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes without error.
 */
@Serializable
internal data class JalvoLiaV9Config(
    @SerialName("device_key") val deviceKey: String? = null,
    @SerialName("web_production_key") val webProductionKey: String? = null,
    @SerialName("ios_android_production_key") val iosAndroidProductionKey: String? = null,
    @SerialName("facescan_public_encryption_key") val faceScanPublicEncryptionKey: String? = null
)
