package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.InternalRequestSource
import kotlinx.serialization.Serializable

/**
 * Request for getting a summary of all matches for a user.<br></br>
 *
 */
@Serializable
public data class MatchesSummaryPostRequest @JvmOverloads constructor(
  /**
   * List of user IDs and their tracking IDs.<br></br>
   *
   */
  public val matchesSummaryUsers: List<MatchesSummaryUser>? = null,
  /**
   * The maximum number of matches to show.<br></br>
   *
   */
  public val maxResults: Int? = null,
  public val includeCanSendMessage: Boolean,
  public val includeCanSendLikes: Boolean,
  public val requestSource: InternalRequestSource? = null,
)
