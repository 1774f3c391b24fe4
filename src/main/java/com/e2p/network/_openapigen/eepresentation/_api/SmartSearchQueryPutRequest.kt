package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.QueryStatus
import kotlinx.serialization.Serializable

/**
 * 기존 Query 수정 (PUT) Request Body
 *
 * @param name Query 이름
 * @param queryText Query 설명 (자연어 설명 등)
 * @param filters 요청 구조
 * @param status Query 상태
 */
@Serializable
data class SmartSearchQueryPutRequest @JvmOverloads constructor(
    val name: String? = null,
    val queryText: String? = null,
    val filters: SmartSearchRequestFilters? = null,
    val status: QueryStatus? = null
)
