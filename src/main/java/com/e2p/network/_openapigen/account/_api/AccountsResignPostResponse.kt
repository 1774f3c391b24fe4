/*
 * Response to the resignation call, holding an optional confirmation identifier.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsResignPostResponse @JvmOverloads constructor(
    public val confirmationId: String? = null,
)
