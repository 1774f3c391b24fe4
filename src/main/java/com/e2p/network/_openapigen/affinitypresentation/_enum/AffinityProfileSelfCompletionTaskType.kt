package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name; they travel by name.
 */
@Serializable
enum class AffinityProfileSelfCompletionTaskType {
    Photos,
    DordaRia,
    Bio,
    Prompts,
    DatingIntention,
    Stickers,
    Dimensions
}
