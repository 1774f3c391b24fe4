/*
 * Serializable record of a required integer id and an optional name.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads adds a Java constructor that takes only the id.
 */
@Serializable
data class ProfileOnboardingConfigOnboardingChapterGetResponse @JvmOverloads constructor(
    val id: Int,
    val name: String? = null,
)
