/*
 * Forwards two token migration calls to MigrationService unchanged and returns its ApiResponse.
 * Each call pairs the session token with either a company token or an app token.
 */
package migration.domain

import com.aa.swipe.network.domains.migration.model.MigrationResult
import com.aa.swipe.network.domains.migration.service.MigrationService
import com.aa.swipe.network.retrofit.ApiResponse

class MigrationRepository(
    private val service: MigrationService,
) {
    /**
     * Named arguments keep the two string tokens from being swapped by position.
     */
    suspend fun migrateWithCompanyToken(sessionToken: String, affinityToken: String): ApiResponse<MigrationResult> {
        return service.migrateCompanyToken(
            sessionToken = sessionToken,
            affinityToken = affinityToken,
        )
    }

    suspend fun migrateWithAppToken(sessionToken: String, salamsToken: String): ApiResponse<MigrationResult> {
        return service.migrateAppToken(
            sessionToken = sessionToken,
            salamsToken = salamsToken,
        )
    }
}
