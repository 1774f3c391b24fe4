/*
 * Request body with the single required enableGayPrivacy flag and no default.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class EnableGayPrivacyPutRequest(
    public val enableGayPrivacy: Boolean,
)
