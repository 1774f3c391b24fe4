package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 元数据对象
 * @param key 元数据键
 * @param value 元数据值
 * @param url 元数据URL
 */
@Serializable
data class TSPMetadataObject @JvmOverloads constructor(
    @SerialName(value = "key") val key: String? = null,
    @SerialName(value = "value") val value: String? = null,
    @SerialName(value = "url") val url: String? = null
)
