/*
 * Reports a feature as enabled when it was passed in or is on by default; the default set is read
 * once, at construction.
 */
package com.selvetor.sns.features

internal class ProdSnsFeatures(features: Set<SnsFeature>) : SnsFeatures() {

    private val explicitFeatures: Set<SnsFeature> = features
    private val defaultFeatures: Set<SnsFeature> = com.selvetor.sns.features.defaultFeatures

    override fun isEnabled(feature: SnsFeature): Boolean {
        return explicitFeatures.contains(feature) || defaultFeatures.contains(feature)
    }
}
