/*
 * Reply body of GET /accounts; a missing name decodes as null.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.Serializable

@Serializable
public data class DateCheckinAccountsGetResponse(
    public val name: String? = null,
)
