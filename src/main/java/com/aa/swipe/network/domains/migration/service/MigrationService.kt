/*
 * Exchanges an affinity or salams token for a MigrationResult. Each method builds an exchange
 * request from the token, posts it inside wrapSuspend, and maps the response with
 * toMigrationResult, so callers get an ApiResponse<MigrationResult>.
 */
package com.aa.swipe.network.domains.migration.service

import app.auth.mapping.createAffinityTokenExchangeRequest
import app.auth.mapping.createSalamsTokenExchangeRequest
import app.auth.mapping.toMigrationResult
import com.aa.swipe.network.domains.migration.model.MigrationResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.account._api.AuthAffinityTokenExchangeApi
import com.e2p.network._openapigen.account._api.AuthSalamsTokenExchangeApi
import javax.inject.Provider

class MigrationService(
    private val authAffinityTokenExchangeApi: Provider<AuthAffinityTokenExchangeApi>,
    private val authSalamsTokenExchangeApi: Provider<AuthSalamsTokenExchangeApi>,
) : BaseRetrofitService<AuthAffinityTokenExchangeApi>(authAffinityTokenExchangeApi) {

    suspend fun migrateAffinityToken(
        sessionToken: String,
        affinityToken: String,
    ): ApiResponse<MigrationResult> =
        wrapSuspend {
            // This call uses the base service's api, which is built from the affinity provider
            // given to the superclass.
            api.postAuthAffinityTokenExchange(
                createAffinityTokenExchangeRequest(affinityToken),
            )
        }.mapResult { response -> response.toMigrationResult() }

    suspend fun migrateSalamsToken(
        sessionToken: String,
        salamsToken: String,
    ): ApiResponse<MigrationResult> =
        wrapSuspend {
            // The superclass only wraps the affinity provider, so the salams API is taken from its
            // own Provider with get() on every call.
            authSalamsTokenExchangeApi.get().postAuthSalamsTokenExchange(
                createSalamsTokenExchangeRequest(salamsToken),
            )
        }.mapResult { response -> response.toMigrationResult() }
}
