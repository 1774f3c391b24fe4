package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.ButtonActionKind
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.Serializable

/**
 * @param kind 버튼 동작 종류.
 * @param requestedRateCardType 요금제 선택 결과 타입.
 * @param externalUrl 이동할 외부 URL.
 * @param promoId 프로모션 ID.
 * @param encryptedUserId 암호화된 사용자 ID.
 */
@Serializable
data class InterstitialActionResponse @JvmOverloads constructor(
    val kind: ButtonActionKind? = null,
    val requestedRateCardType: RequestedRateCardType? = null,
    val externalUrl: String? = null,
    val promoId: String? = null,
    val encryptedUserId: String? = null
)
