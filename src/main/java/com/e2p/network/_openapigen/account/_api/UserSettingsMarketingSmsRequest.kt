/*
 * Holds a single required boolean for marketing SMS opt-in, made serializable by
 * kotlinx.serialization.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsMarketingSmsRequest (
    val optInForMarketingSms: Boolean
)
