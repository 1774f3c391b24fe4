package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.PhoneVerificationsBadgeVerificationStatus
import com.e2p.network._openapigen.presentation._enum.PhoneVerificationsVerificationStatusType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param maskedPhoneNumber マスク済み電話番号
 * @param verificationStatus 電話番号認証ステータス
 * @param badgeVerificationStatus 認証バッジ獲得ステータス
 * @param isRegistrationRequired 登録が必要かどうか
 */
@Serializable

data class PhoneVerificationsGetResponse @JvmOverloads constructor (

    /* マスク済み電話番号 */
    @SerialName(value = "maskedPhoneNumber") val maskedPhoneNumber: kotlin.String? = null,

    /* 電話番号認証ステータス */
    @SerialName(value = "verificationStatus") val verificationStatus: PhoneVerificationsVerificationStatusType? = null,

    /* 認証バッジ獲得ステータス */
    @SerialName(value = "badgeVerificationStatus") val badgeVerificationStatus: PhoneVerificationsBadgeVerificationStatus? = null,

    /* 登録が必要かどうか */
    @SerialName(value = "isRegistrationRequired") val  isRegistrationRequired: kotlin.Boolean

)
