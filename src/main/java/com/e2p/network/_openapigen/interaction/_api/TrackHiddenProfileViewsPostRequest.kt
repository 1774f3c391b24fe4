package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 隐藏资料浏览记录请求
 * @param items 条目列表
 */
@Serializable
data class TrackHiddenProfileViewsPostRequest @JvmOverloads constructor(
    @SerialName(value = "items") val items: List<TrackHiddenProfileViewsPostRequestItem>? = null
)
