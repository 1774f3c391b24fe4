/*
 * Keeps a fixed table of ten daily question drawables for the community experience campaign and
 * submits a user's vote for a campaign through the shared Swipe API. The vote call is
 * asynchronous: enqueue returns at once, and the handler later receives one RepositoryResponse,
 * built from the body on a 2xx status or from an error otherwise.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.R
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.data.request.CommunityXpVoteRequest
import apiresult.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CommunityXpRepository {
    // Campaign day number to the drawable of that day's question
    private val questionsList:HashMap<Int,Int> = HashMap()

    /**
     * This runs once, when the object is first used, so lookups never see a partly filled table.
     */
    init{
        questionsList[1] = R.drawable.cx_day1
        questionsList[2] = R.drawable.cx_day2
        questionsList[3] = R.drawable.cx_day3
        questionsList[4] = R.drawable.cx_day4
        questionsList[5] = R.drawable.cx_day5
        questionsList[6] = R.drawable.cx_day6
        questionsList[7] = R.drawable.cx_day7
        questionsList[8] = R.drawable.cx_day8
        questionsList[9] = R.drawable.cx_day9
        questionsList[10] = R.drawable.cx_day10

    }

    /**
     * Returns null for any day outside 1 to 10, for example day 0 or day 11, so callers must
     * handle a missing drawable.
     */
    fun getQuestionIdForDay(day: Int): Int? {
        return questionsList[day]
    }

    fun registerCommunityXp(
        campaignId: String,
        request: CommunityXpVoteRequest,
        responseHandler: (response: RepositoryResponse<Void>) -> Unit
    ) {
        val call =
            ApiProvider.getInstance().getSwipeApi()
                .registerCommunityXpResponse(campaignId, request)
        call.enqueue(object: Callback<Void> {

            override fun onFailure(call: Call<Void>, t: Throwable) {
                val errorMessage = "Unable to submit community experience vote."
                val error = ApiError(errorMessage)
                val repositoryResponse = RepositoryResponse<Void>(null, error)
                responseHandler.invoke(repositoryResponse)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // With Void the body is null even on success.
                    val repositoryResponse = RepositoryResponse<Void>(response.body())
                    responseHandler.invoke(repositoryResponse)
                } else {
                    val errorMessage = "Unable to submit community experience vote."
                    val error =
                        RepositoryResponse.fromResponseCode(response.code(), errorMessage)
                    val repositoryResponse = RepositoryResponse<Void>(null, error)
                    responseHandler.invoke(repositoryResponse)
                }
            }
        })
    }
}
