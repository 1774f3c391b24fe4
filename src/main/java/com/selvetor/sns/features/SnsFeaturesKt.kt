/*
 * Builds the default-on feature set from each entry's enabledByDefault flag and adds an extension
 * property for checking the profile roadblock feature; JvmName fixes the Java-visible class name.
 */
@file:JvmName("SnsFeaturesKt")

package com.selvetor.sns.features

import java.util.EnumSet

internal fun createDefaultFeatures(): Set<SnsFeature> {
    val features: MutableSet<SnsFeature> = EnumSet.noneOf(SnsFeature::class.java)
    for (feature in SnsFeature.values()) {
        if (feature.enabledByDefault) {
            features.add(feature)
        }
    }
    return features
}

// A fresh set is built on every access
internal val defaultFeatures: Set<SnsFeature> get() = createDefaultFeatures()

val SnsFeatures.isProfileRoadblockOn: Boolean get() = isEnabled(SnsFeature.PROFILE_ROADBLOCK)
