/*
 * Groups many separately typed count payloads, covering connections, interactions, subscription
 * benefits, matches, free messages, live events, expert conversations, highlights search, meet-IRL
 * and calendar, into one kotlinx-serialization response object. Every section is nullable and
 * defaults to null, so input that lacks any section still decodes with that field left null.
 */
package com.e2p.network._openapigen.presentation._api




import com.e2p.network._openapigen.billingpresentation._api.SubscriptionBenefitsCountsV2GetResponse
import com.e2p.network._openapigen.interaction._api.MessagesFreeStatusGetResponse
import com.e2p.network._openapigen.interaction._api.ConnectionsCountGetResponseItem
import kotlinx.serialization.Serializable

@Serializable
public data class CountsPresentationV2GetResponse @JvmOverloads constructor(
  public val connectionCounts: List<ConnectionsCountGetResponseItem>? = null,
  public val interactionCounts: List<CountsV3GetResponseItem>? = null,
  public val subscriptionBenefitsCounts: SubscriptionBenefitsCountsV2GetResponse? = null,
  public val matchesCounts: CountsPresentationV2MatchesCountsResponse? = null,
  public val freeMessageCounts: MessagesFreeStatusGetResponse? = null,
  public val connectionMatchesCounts: MatchesCountsGetResponse? = null,
  public val classicMatchesCounts: MatchesClassicCountsGetResponse? = null,
  public val liveEventsCounts: LiveEventsCountsGetResponse? = null,
  public val expertConversationCounts: ExpertMessagesCountsGetResponse? = null,
  public val highlightsSearchCounts: HighlightsSearchCountsGetResponse? = null,
  public val meetIRLCounts: CountsPresentationV2MeetIRLCountsGetResponse? = null,
  public val calendarCounts: CountsPresentationV2CalendarCountsGetResponse? = null,
)
