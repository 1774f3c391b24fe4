package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Ответ на запрос верификации:
 * секунды валидности и длина кода.
 *
 */
@Serializable
public data class AuthEmailPostResponse @JvmOverloads constructor(
    public val token: String? = null,
    public val secondsToExpire: Int,
    public val verificationCodeLength: Int,
)
