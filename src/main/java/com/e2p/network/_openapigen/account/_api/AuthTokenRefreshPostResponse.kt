/*
 * Holds the decoded reply to a token refresh call: the new token, the encrypted user ID, the
 * disabled-account status and the verification checks.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AccountStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the payload decode without error.
 */
@Serializable
data class AuthTokenRefreshPostResponse @JvmOverloads constructor(
    /**
     * 暗号化済のユーザーID
     */
    val encryptedUserId: String? = null,
    /**
     * アカウントが無効な状態
     */
    val loginDisabled: AccountStatus? = null,
    /**
     * 新しいトークン
     */
    val token: kotlin.String? = null,
    val verifications: kotlin.collections.List<VerificationCheck>? = null,
)
