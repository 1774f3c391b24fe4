package com.e2p.network._openapigen.evvetra._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name; they travel by name.
 */
@Serializable
enum class FeatureOrigin {
    EvveTraPostView;

    /** The origin's number, as the feed's callers pass it (its position). */
    val value: Int get() = ordinal
}
