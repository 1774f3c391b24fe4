/*
 * Serializable holder for one optional encrypted user id returned by a lookup.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AffinityUserMappingGetResponse @JvmOverloads constructor(
    public val encryptedUserId: String? = null,
)
