package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.Serializable

/**
 * Check-in özet yanıtını temsil eder: opsiyonel maxResults, toplam öğe sayısı ve öğe listesi.
 */
@Serializable
data class DateCheckinSummaryGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<DateCheckinSummaryGetResponseItem>
)
