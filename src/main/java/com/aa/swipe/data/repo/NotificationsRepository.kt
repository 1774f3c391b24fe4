/*
 * Wraps two asynchronous Swipe API calls about notification channels, one deleting them and one
 * listing them, and each reports through a caller-supplied lambda. Both follow the same pattern:
 * they enqueue the Retrofit call, wrap the body in a RepositoryResponse on a 2xx status, and on an
 * error status or a transport failure pass a response with null data and an error built from a
 * fixed message. Each enqueued call invokes the handler from exactly one of its two callback
 * branches.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.NotificationChannel
import apiresult.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NotificationsRepository {

    /**
     * Issues the delete request; the caller's handler receives a Void response, so on success
     * there is no data to read.
     */
    fun disconnectNotificationChannels(
        responseHandler: (response: RepositoryResponse<Void>) -> Unit
    ) {
        val call =
            ApiProvider.getInstance().getSwipeApi().deleteNotifications()
        call.enqueue(object: Callback<Void> {

            // The throwable is not passed on, so network errors and other exceptions look the same
            // to the handler.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                val errorMessage = "Unable to disconnect notification channels."
                val error = ApiError(errorMessage)
                val repositoryResponse = RepositoryResponse<Void>(null, error)
                responseHandler.invoke(repositoryResponse)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    val repositoryResponse = RepositoryResponse<Void>(response.body())
                    responseHandler.invoke(repositoryResponse)
                } else {
                    val errorMessage = "Unable to disconnect notification channels."
                    val error =
                        RepositoryResponse.fromResponseCode(response.code(), errorMessage)
                    val repositoryResponse = RepositoryResponse<Void>(null, error)
                    responseHandler.invoke(repositoryResponse)
                }
            }
        })
    }

    /**
     * Requests the user's channel list; a 2xx reply may still carry a null body, which is passed
     * through unchanged.
     */
    fun getNotificationChannels(
        responseHandler: (response: RepositoryResponse<List<NotificationChannel>>) -> Unit
    ) {
        val call =
            ApiProvider.getInstance().getSwipeApi().getNotificationsChannels()
        call.enqueue(object: Callback<List<NotificationChannel>> {

            override fun onFailure(call: Call<List<NotificationChannel>>, t: Throwable) {
                val errorMessage = "Unable to get notification channels."
                val error = ApiError(errorMessage)
                val repositoryResponse =
                    RepositoryResponse<List<NotificationChannel>>(null, error)
                responseHandler.invoke(repositoryResponse)
            }

            override fun onResponse(
                call: Call<List<NotificationChannel>>,
                response: Response<List<NotificationChannel>>
            ) {
                if (response.isSuccessful) {
                    val repositoryResponse = RepositoryResponse(response.body())
                    responseHandler.invoke(repositoryResponse)
                } else {
                    // This message differs from the transport-failure one above, so callers that
                    // compare error texts see two variants.
                    val errorMessage = "Unable to get notification channels of user."
                    val error =
                        RepositoryResponse.fromResponseCode(
                            response.code(), errorMessage
                        )
                    val repositoryResponse =
                        RepositoryResponse<List<NotificationChannel>>(null, error)
                    responseHandler.invoke(repositoryResponse)
                }
            }
        })
    }
}
