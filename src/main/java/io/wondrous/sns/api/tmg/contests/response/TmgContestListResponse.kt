/*
 * Wraps the JSON "items" array of a response as a list of contests.
 */
package io.wondrous.sns.api.tmg.contests.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.contests.model.TmgContest

class TmgContestListResponse(@SerializedName("items") val items: List<TmgContest>)
