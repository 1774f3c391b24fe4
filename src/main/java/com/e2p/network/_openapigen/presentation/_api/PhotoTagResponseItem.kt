/*
 * Serializable tag holding an optional type and a nested interest; both default to null, so an
 * empty object decodes.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class PhotoTagResponseItem @JvmOverloads constructor(
    public val type: String? = null,
    public val interest: PhotoTagInterestResponseItem? = null
)
