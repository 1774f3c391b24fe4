/*
 * Type labels given to SwipeAppConfigSource instances in AppConfigModule.
 */
package com.aa.swipe.main.config.domain

object AppConfigSourceTypes {
    const val CONFIG_LEGACY = "CONFIG_LEGACY"
    const val CONFIG_APP_FEATURE_CONFIG = "CONFIG_APP_FEATURE_CONFIG"
}
