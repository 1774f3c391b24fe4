/*
 * A kotlinx-serializable value holding an optional height and gender; both default to null, so
 * either may be absent.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender

@kotlinx.serialization.Serializable
data class MeeticBrandsSelfProfile @JvmOverloads constructor (
    val height: Int? = null,
    val gender: Gender? = null,
)
