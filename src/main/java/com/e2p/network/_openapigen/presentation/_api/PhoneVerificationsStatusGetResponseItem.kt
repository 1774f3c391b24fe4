package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.PhoneVerificationsBadgeVerificationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param userId ユーザーID
 * @param badgeVerificationStatus 認証バッジ獲得ステータス
 */
@Serializable

data class PhoneVerificationsStatusGetResponseItem @JvmOverloads constructor (

    /* ユーザーID */
    @SerialName(value = "userId") val userId: kotlin.String,

    /* 認証バッジ獲得ステータス */
    @SerialName(value = "badgeVerificationStatus") val badgeVerificationStatus: PhoneVerificationsBadgeVerificationStatus? = null

)
