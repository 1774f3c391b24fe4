/*
 * Title display data: text plus full and small image URIs.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any may be absent.
 */
@Serializable
data class DisplayTitle @JvmOverloads constructor(
    val imageUri: String? = null,
    val imageUriSmall: String? = null,
    val text: String? = null,
    val subText: String? = null,
)
