/*
 * A page of email verification items with its limit and total count; every field may be absent and
 * then decodes to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class EmailVerificationsGetResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int? = null,
    public val items: List<EmailVerificationsGetResponseItem>? = null,
)
