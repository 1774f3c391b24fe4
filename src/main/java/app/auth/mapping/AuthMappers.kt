/*
 * Converts between generated account API models and app domain models for token exchange. The two
 * request builders wrap a raw token in a request body. The response mapper turns an AuthResponse
 * into a MigrationResult and calls toVerificationRequirement on each verification check.
 */
package app.auth.mapping

import com.aa.swipe.network.domains.auth.model.VerificationRequirement
import com.aa.swipe.network.domains.migration.model.MigrationResult
import com.e2p.network._openapigen.account._api.AuthAffinityTokenExchangePostRequest
import com.e2p.network._openapigen.account._api.AuthResponse
import com.e2p.network._openapigen.account._api.AuthSalamsTokenExchangePostRequest
import com.e2p.network._openapigen.account._api.VerificationCheck
import java.util.Date

fun createAffinityTokenExchangeRequest(affinityToken: String): AuthAffinityTokenExchangePostRequest =
    AuthAffinityTokenExchangePostRequest(authorization = affinityToken)

/**
 * A null encryptedUserId or token becomes an empty string, while other absent fields stay null.
 * previousLoginDate goes through epoch milliseconds into a java.util.Date. A null verifications
 * list stays null.
 */
fun AuthResponse.toMigrationResult(): MigrationResult =
    MigrationResult(
        loginResult = loginDisabled?.value,
        encryptedUserId = encryptedUserId ?: "",
        token = token ?: "",
        previousLoginDate = previousLoginDate?.toEpochMilliseconds()?.let { Date(it) },
        message = message,
        trackingToken = trackingToken,
        isVisibleToUser = isVisibleToUser,
        verifications = verifications?.map { it.toVerificationRequirement() },
    )

fun VerificationCheck.toVerificationRequirement(): VerificationRequirement =
    VerificationRequirement(
        type = type?.value,
        status = status?.value,
    )

/**
 * The token is passed unchanged as the authorization field.
 */
fun createSalamsTokenExchangeRequest(salamsToken: String): AuthSalamsTokenExchangePostRequest =
    AuthSalamsTokenExchangePostRequest(authorization = salamsToken)
