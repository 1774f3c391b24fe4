/*
 * Exposes the FaceUnity settings by resolving companion-held experiments against the injected
 * ConfigContainer. Each property read resolves again, so nothing is cached in this class. The
 * license key is the only setting with a second source: when the config yields no encoded key, the
 * legacy host app's key is returned instead.
 */
package io.wondrous.sns.data.config.internal

import com.meetme.util.kt.decodeBase64

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Config flags for FaceUnity support
 */
internal class TmgFaceUnityConfig(
    private val config: ConfigContainer = EmptyConfigContainer(),
    private val legacyHostAppConfig: LegacyHostAppConfig
) : FaceUnityConfig {

    override val enabled: Boolean
        get() =
            faceUnityEnabled.isEnabled(config)

    override val bundlesLocalStorageLifeTimeInDays: Int
        get() =
            Companion.bundlesLocalStorageLifeTimeInDays.resolveValue(config)

    /**
     * Returns raw key bytes; the config value is stored as Base64 text, while the legacy fallback
     * is already a byte array.
     */
    override fun getLicenseKey(): ByteArray {
        val encodedKey = licenseKey.resolveValue(config)
        // A null config value skips decoding and falls through to
        // legacyHostAppConfig.faceUnityAuthKey.
        return encodedKey?.decodeBase64() ?: legacyHostAppConfig.faceUnityAuthKey
    }

    override val gesturesVersion: Int
        get() =
            Companion.gesturesVersion.resolveValue(config)

    override val blacklistedDevices: List<String>
        get() =
            blacklist.resolveValue(config)

    override val trackedFeatures: List<String>
        get() =
            trackingFeatures.resolveValue(config)

    /**
     * Defaults: disabled, a 21-day bundle storage lifetime, gestures version 1, no blacklisted
     * devices, and tracking of "background" and "facemask".
     */
    companion object {
        private val faceUnityEnabled = BooleanExperiment.create("faceUnity.enabled", BooleanVariant.OFF)
        private val bundlesLocalStorageLifeTimeInDays = IntegerExperiment.ofInt("faceUnity.bundlesLocalStorageLifeTimeInDays", 21)
        private val gesturesVersion = IntegerExperiment.ofInt("faceUnity.gesturesVersion", 1)
        private val blacklist = StringListExperiment.ofList("faceUnity.blacklist", listOf())
        private val trackingFeatures = StringListExperiment.ofList("faceUnity.trackingFeatures", listOf("background", "facemask"))
        // Declared without a default value, so resolveValue can return null, which getLicenseKey
        // handles.
        private val licenseKey = StringExperiment.ofString("faceUnity.licenseKey")
    }
}
