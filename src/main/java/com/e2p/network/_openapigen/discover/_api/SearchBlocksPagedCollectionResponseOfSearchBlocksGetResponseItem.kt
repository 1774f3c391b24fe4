package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * 分页信息
 * @param pageIndex 当前页码
 * @param pageOffset 分页偏移量
 * @param pageSize 分页大小
 * @param maxResults 分页最大值
 * @param totalItems 总条数
 * @param items 数据列表
 */
@Serializable
@OptIn(ExperimentalSerializationApi::class)
data class SearchBlocksPagedCollectionResponseOfSearchBlocksGetResponseItem @JvmOverloads constructor(
    val pageIndex: Int,
    val pageOffset: Int,
    val pageSize: Int,
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<SearchBlocksGetResponseItem>? = null,
)
