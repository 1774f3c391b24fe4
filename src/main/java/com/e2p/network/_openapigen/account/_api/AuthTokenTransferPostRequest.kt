/*
 * Request body for a token transfer, carrying the platform-issued key, which defaults to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenTransferPostRequest @JvmOverloads constructor(
    /**
     * プラットフォームが払い出したキー
     */
    val platformKey: String? = null,
)
