/*
 * Wraps the JSON "items" array as a list of per-user contest entries.
 */
package io.wondrous.sns.api.tmg.contests.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.contests.model.TmgUserContest

class TmgUserContestResponse(@SerializedName("items") val items: List<TmgUserContest>)
