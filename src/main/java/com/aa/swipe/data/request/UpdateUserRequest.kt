package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.network.retrofit.EmptyResponse

/**
 * A data request for updating a user
 * @param userUpdate The user update to send
 */
class UpdateUserRequest(
    val userUpdate: UserUpdateDTO
) : DataRequest<EmptyResponse>() {

    /**
     * The whole UserUpdateDTO is carried as is; modelClass expects an EmptyResponse in return.
     */
    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> = dataType
}
