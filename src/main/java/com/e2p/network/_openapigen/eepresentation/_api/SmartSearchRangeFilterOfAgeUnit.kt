package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.AgeUnit
import kotlinx.serialization.Serializable

/**
 * 값 범위 필터
 * 
 * @param unit 기준 값 타입
 * @param min 최소 값
 * @param max 최대 값
 * @param isDealbreaker 딜브레이커 여부
 */
@Serializable
data class SmartSearchRangeFilterOfAgeUnit @JvmOverloads constructor(
    val unit: AgeUnit? = null,
    val min: Double,
    val max: Double,
    val isDealbreaker: Boolean
)
