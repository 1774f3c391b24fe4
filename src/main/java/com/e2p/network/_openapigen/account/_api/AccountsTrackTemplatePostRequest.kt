/*
 * Serializable holder of six optional request-body values: a page path, a host name and four
 * integer ids. Each defaults to null, so callers set only the ones they have.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsTrackTemplatePostRequest @JvmOverloads constructor(
    public val pagePath: String? = null,
    public val version: Int? = null,
    public val hostName: String? = null,
    public val bannerId: Int? = null,
    public val trackingId: Int? = null,
    public val brandId: Int? = null,
)
