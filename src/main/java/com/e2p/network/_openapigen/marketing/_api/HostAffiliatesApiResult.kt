/*
 * Serializable record describing one host affiliate; urlCode, siteCode and countryCode are
 * required when decoding.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so Java callers get constructor overloads omitting them.
 */
@Serializable
data class HostAffiliatesApiResult @JvmOverloads constructor(
    val url: String? = null,
    val urlCode: Int,
    val siteCode: Int,
    val cultureCode: String? = null,
    val trackingId: Int? = null,
    val sslUrl: String? = null,
    val countryCode: Int
)
