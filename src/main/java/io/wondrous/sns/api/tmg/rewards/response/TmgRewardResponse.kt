/*
 * Read-only view that the deprecated provider response classes share, letting callers handle them
 * alike.
 */
package io.wondrous.sns.api.tmg.rewards.response

@Deprecated(message = "Will be removed once the new config endpoint is established.")
interface TmgRewardResponse {

    val provider: String
    val priority: Int
    val offerText: String
    val category: String
    val enabled: Boolean
}
