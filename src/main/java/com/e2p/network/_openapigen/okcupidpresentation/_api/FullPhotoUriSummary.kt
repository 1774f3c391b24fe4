/*
 * Serializable pair of optional photo URI strings, each null when absent.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class FullPhotoUriSummary @JvmOverloads constructor (
    val primaryPhotoUri: String? = null,
    val fuzzyPhotoUri: String? = null,
) {
    companion object
}
