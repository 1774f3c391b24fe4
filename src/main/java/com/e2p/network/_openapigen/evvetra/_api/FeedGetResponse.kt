/*
 * Kotlinx-serializable page of feed items with paging and feed-closure metadata.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/**
 * Only pageSize and isLastPage have no defaults, so decoding fails when either is missing.
 */
@Serializable
public data class FeedGetResponse @JvmOverloads constructor(
  public val pageIndex: Int? = null,
  public val pageSize: Int,
  public val communityId: Int? = null,
  public val isFeedClosed: Boolean? = null,
  public val remainingDaysUntilFeedClose: Int? = null,
  public val items: List<FeedGetResponseItem>? = null,
  public val isLastPage: Boolean
)
