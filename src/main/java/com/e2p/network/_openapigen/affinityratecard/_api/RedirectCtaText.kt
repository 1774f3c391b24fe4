/*
 * Holds four optional call-to-action text strings that kotlinx.serialization reads and writes.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode, and JvmOverloads adds shorter Java constructors.
 */
@Serializable
data class RedirectCtaText @JvmOverloads constructor(
    val primary: String? = null,
    val secondary: String? = null,
    val reject: String? = null,
    val divider: String? = null
)
