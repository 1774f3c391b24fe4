package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * The platform a request comes from (LinkAccountRequestDTO). No file held it; the app names only
 * its own platform, sent by name.
 */
@Serializable
enum class DevicePlatform {
    Android,
}
