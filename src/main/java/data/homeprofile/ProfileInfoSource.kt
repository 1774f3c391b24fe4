/*
 * Declares the one suspend call that yields a HomeProfileInfoResult wrapped in an ApiResult.
 */
package data.homeprofile

import app.result.ApiResult

interface ProfileInfoSource {
    suspend fun fetchHomeProfileInfo(): ApiResult<HomeProfileInfoResult>
}
