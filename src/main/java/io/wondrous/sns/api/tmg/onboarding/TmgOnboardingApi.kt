/*
 * Retrofit call that marks a named onboarding step as shown; the leading slash makes the path
 * resolve from the host root, not under the base URL path.
 */
package io.wondrous.sns.api.tmg.onboarding

import io.reactivex.Completable
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgOnboardingApi {

    @PUT("/onboarding/{name}")
    fun onboardingShown(@Path("name") name: String): Completable
}
