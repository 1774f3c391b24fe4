/*
 * Loads the profile by posting a default-constructed request, then maps a successful response to
 * Success with its status code, and any other response to NetworkError with that code.
 */
package app.profile4

import app.result.Outcomes
import com.e2p.network._openapigen.evvetra._api.ProfilePostRequest
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi

class ProfileRepositoryImpl(private val profileApi: V1ApiProfileApi) : ProfileRepository {

    override suspend fun fetchProfile(): Outcomes<ProfileResult> {
        val response = profileApi.postV1ApiProfile(ProfilePostRequest())
        return if (response.isSuccessful) {
            // A successful response may still carry no body, in which case the user ID becomes
            // null.
            val body = response.body()
            Outcomes.Success(
                ProfileResult(e2pUserId = body?.e2PUserId),
                response.code()
            )
        } else {
            Outcomes.NetworkError(response.code())
        }
    }
}
