/*
 * Read-only contract for face-detection settings: face count and prominence bounds for profile
 * photos, Facebook-registration timing, and per-feature checks keyed by a string name.
 */
package io.wondrous.sns.data.config

import java.util.Date

interface FaceDetectionConfig {
    val isProfilePhotoDetectionEnabled: Boolean
    val profilePhotoMaxFaces: Int
    val profilePhotoMinFaces: Int
    val profilePhotoMinProminence: Float

    val facebookRegMinRegistrationDate: Date
    val facebookRegNonBlockingMillis: Long

    fun isFeatureEnabled(feature: String): Boolean
    fun isFeatureBlocking(feature: String): Boolean
}
