package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Представляет ответ для трендового тайла с интерстишиалом
 */
@Serializable
public data class TrendingTopicTileResponseItem @JvmOverloads constructor(
    public val tileId: String,
    public val groupId: Int,
    public val groupTitle: String? = null,
    public val imageUrlLarge: String? = null,
    public val imageUrlMedium: String? = null,
    public val imageUrlSmall: String? = null,
    public val interstitialTitle: String? = null,
    public val interstitialSummary: String? = null,
    public val essays: List<TrendingTopicEssayResponseItem>? = null,
    public val accessibility: AccessibilityTrendingTopicInterstitialGroupResponseItem? = null,
)
