package com.e2p.network._openapigen.account._api

/**
 * < param name="cultureCode">The code of the culture to set</param>
 */
@kotlinx.serialization.Serializable
public data class CultureCodePutRequest @JvmOverloads constructor(
    val cultureCode: kotlin.String? = null,
)
