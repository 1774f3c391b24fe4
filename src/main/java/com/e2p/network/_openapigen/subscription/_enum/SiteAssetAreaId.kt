package com.e2p.network._openapigen.subscription._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name; they travel by name.
 */
@Serializable
enum class SiteAssetAreaId {
    Rewindupsell,
    Rewindctarecommended,
    Rewindmissedmutualnudge
}
