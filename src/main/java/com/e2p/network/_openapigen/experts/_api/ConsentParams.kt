package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

/**
 * allowConsent has no default, so decoding fails when it is absent.
 */
@Serializable
public data class ConsentParams @JvmOverloads constructor(
    /**
     * Text for the header
     */
    val headerText: String? = null,
    /**
     * Text for the call to action
     */
    val ctaText: String? = null,
    /**
     * Value of boolean consent params
     */
    val allowConsent: Boolean
)
