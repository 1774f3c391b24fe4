package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Запрос подтверждения кода верификации.
 *
 */
@Serializable
public data class AuthEmailPutRequest @JvmOverloads constructor(
    public val code: String? = null,
)
