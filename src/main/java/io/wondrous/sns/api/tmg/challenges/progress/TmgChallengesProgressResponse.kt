/*
 * Wraps the items list returned by the user progress endpoint.
 */
package io.wondrous.sns.api.tmg.challenges.progress

import com.google.gson.annotations.SerializedName

data class TmgChallengesProgressResponse(@SerializedName("items") val items: List<TmgChallengeProgress>)
