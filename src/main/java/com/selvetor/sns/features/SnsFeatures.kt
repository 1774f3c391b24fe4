package com.selvetor.sns.features

import java.util.EnumSet

sealed class SnsFeatures {

    companion object {
        /**
         * Create an instance of [SnsFeatures] with the specified feature set enabled in addition
         * to the features that are enabled by default.
         */
        @JvmStatic
        fun of(vararg features: SnsFeature): SnsFeatures {
            val featureSet = features.toSet()
            // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so the empty
            // case uses noneOf. Duplicate arguments collapse in toSet.
            val enabled: Set<SnsFeature> = if (featureSet.isEmpty()) {
                EnumSet.noneOf(SnsFeature::class.java)
            } else {
                EnumSet.copyOf(featureSet)
            }
            return ProdSnsFeatures(enabled)
        }
    }

    abstract fun isEnabled(feature: SnsFeature): Boolean
}
