package com.aa.swipe.model

/**
 * The texts of the version line in settings: the debug marker (empty in a release build), the
 * environment override (empty unless overridden), the version name and the build number.
 */
data class VersionInfo(
    val debugBuild: String,
    val environment: String,
    val versionName: String,
    val versionCode: String,
)
