/*
 * Wraps SwipeApi calls that fetch pages of users, a preview and popular likes. The two paging
 * methods enqueue a Retrofit call. They map a transport failure, an HTTP error code or a
 * successful body into a RepositoryResponse and pass it to the caller's handler. The suspend
 * methods delegate to getResult from RetrofitService and return a RetrofitResult instead.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.adapter.UTCDateAdapter
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.data.response.PopularLikes
import com.aa.swipe.data.response.SWLYResponse
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.aa.swipe.util.Prefs
import apiresult.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * SWLY: Retrofit Service for User records
 */
class SWLYRepository(
    private val prefs: Prefs,
    private val swipeApi: SwipeApi,
    private val utcDateAdapter: UTCDateAdapter) : RetrofitService<SwipeApi>(swipeApi)
{
    companion object {
        /**
         * Page size sent with every getSWLYUsers request, so the first page and each following
         * page both ask for twelve users.
         */
        const val NO_OF_USERS_PER_PAGE = 12     // count applied for
                                                // getNextPageOfUsers and getUsers
        private const val IMAGE_WIDTH_FOR_PREVIEW = 200
    }

    /**
     * Fetch the next page of users
     *
     * <br>
     * @param imageWidth: width of the images to be fetched
     */
    fun getNextPageOfUsers(imageWidth: Int, cacheId: String?,
                           minAge: Int?, maxAge: Int?,
                           distance: Int?, category: Int,
                           responseHandler: (repoResponse: RepositoryResponse<SWLYResponse>) -> Unit) {

        // Continues an earlier listing: cacheId is passed through as given and the third argument
        // is false, where getUsers passes null and true.
        val call = swipeApi.getSWLYUsers(NO_OF_USERS_PER_PAGE, cacheId, false,
            imageWidth, minAge, maxAge, distance, category)
        // The handler runs later from Retrofit's callback, not before this method returns.
        call.enqueue(object: Callback<SWLYResponse> {
            override fun onFailure(call: Call<SWLYResponse>?, t: Throwable?) {
                // The Throwable is dropped, so every transport failure reports the same fixed
                // message.
                val apiError = ApiError("Unable to retrieve user.")
                responseHandler(RepositoryResponse(data = null, failure = apiError))
            }

            override fun onResponse(call: Call<SWLYResponse>?,
                                    response: Response<SWLYResponse>?) {
                response?.let { r ->
                    if (r.isSuccessful) {
                        responseHandler(RepositoryResponse(data=r.body()!!))
                    }
                    else {
                        // A non-2xx response becomes an error built from the HTTP status code with
                        // the fixed message; nothing is read from the error body.
                        val error = RepositoryResponse.fromResponseCode(r.code(), "Unable to retrieve user.")
                        responseHandler(RepositoryResponse(data = null, failure = error))
                    }
                }
            }
        })
    }

    /**
     * Fetch the first page of users
     */
    fun getUsers(imageWidth: Int, minAge: Int?, maxAge: Int?,
                 distance: Int?, category: Int, responseHandler: (repoResponse: RepositoryResponse<SWLYResponse>) -> Unit) {

        // Starts a fresh listing with no cacheId and true in the third position.
        val call = swipeApi.getSWLYUsers(NO_OF_USERS_PER_PAGE, null, true,
            imageWidth, minAge, maxAge, distance, category)

        call.enqueue(object: Callback<SWLYResponse> {
            override fun onFailure(call: Call<SWLYResponse>?, t: Throwable?) {
                val apiError = ApiError("Unable to retrieve user.")
                responseHandler(RepositoryResponse(data = null, failure = apiError))
            }

            override fun onResponse(call: Call<SWLYResponse>?, response: Response<SWLYResponse>?) {
                response?.let { r ->
                    if (r.isSuccessful) {
                        responseHandler(
                                RepositoryResponse(data = r.body()!!)
                        )
                    } else {
                        val error = RepositoryResponse.fromResponseCode(r.code(), "Unable to retrieve user.")
                        responseHandler(RepositoryResponse(data = null, failure = error))
                    }
                }
            }
        })
    }

    /**
     * Get Popular Likes
     */
    suspend fun getPopularLikes(timeLastShown: Long, featureName: String): RetrofitResult<PopularLikes> =

        getResult {

            val apiCall: Response<PopularLikes>

            // Zero means there was no earlier showing, so no start date is sent; for example,
            // timeLastShown 0 calls getPopularLikes(null, featureName).
            if (timeLastShown == 0L) {
                apiCall = swipeApi.getPopularLikes(null, featureName)
            } else {
                // timeLastShown is read as milliseconds since the epoch and formatted by the UTC
                // adapter into the string the API takes.
                val fromDate = Date(timeLastShown)
                val from = utcDateAdapter.dateToJson(fromDate)
                apiCall = swipeApi.getPopularLikes(from, featureName)
            }

            // The Response is the block's value, which getResult turns into the RetrofitResult.
            apiCall
        }

    /**
     * Get preview
     */
    suspend fun getPreview(): RetrofitResult<SWLYResponse> = getResult {
        // The preview always asks for a refreshed list with no cacheId and images 200 pixels wide.
        swipeApi.getSWLYPreview(cacheId = null, refresh = true, imageWidth = IMAGE_WIDTH_FOR_PREVIEW)
    }
}
