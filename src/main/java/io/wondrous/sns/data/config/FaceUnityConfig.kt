/*
 * Read-only settings contract whose license key is fetched as raw bytes through a method rather
 * than a property.
 */
package io.wondrous.sns.data.config

interface FaceUnityConfig {

    val enabled: Boolean

    fun getLicenseKey(): ByteArray

    val blacklistedDevices: List<String>

    val trackedFeatures: List<String>

    val bundlesLocalStorageLifeTimeInDays: Int

    val gesturesVersion: Int
}
