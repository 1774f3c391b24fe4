package app.auth.service

import com.aa.swipe.network.domains.auth.service.AuthRefreshCallApi
import retrofit2.Retrofit

/**
 * Creates the auth refresh API from Retrofit.
 */
object AuthRefreshApiFactory {
    /**
     * Each call asks the given instance for a new AuthRefreshCallApi; nothing is cached here.
     */
    fun createAuthRefreshApi(retrofit: Retrofit): AuthRefreshCallApi {
        return retrofit.create(AuthRefreshCallApi::class.java)
    }
}
