/*
 * Wraps the onboarding network service for sign-up: registering an account and validating age,
 * credentials and first name. Each call suspends on the service and returns its ApiResponse
 * unchanged. The repository only builds the request DTOs, adding the client id from the network
 * config and, for credentials, the session's access token.
 */
package app.onboarding2

import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateAgeDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateCredentialsDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateFirstNameDto
import com.aa.swipe.network.domains.onboarding.model.AccountRegistrationResult
import com.aa.swipe.network.domains.onboarding.model.ValidateCredentialsResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.session.manager.SessionManager

/**
 * The service type has the same simple name as this class, so it is referenced by its full package
 * path.
 */
class OnboardingRepository(
    private val service: com.aa.swipe.network.domains.onboarding.service.OnboardingRepository,
    private val networkConfig: NetworkConfig,
    private val sessionManager: SessionManager
) {
    suspend fun registerAccount(accountDto: AccountRegistrationDto): ApiResponse<AccountRegistrationResult> {
        return service.registerAccount(accountDto)
    }

    suspend fun validateAge(
        countryCode: String?,
        phoneNumber: String?,
        email: String?,
        birthdate: String
    ): ApiResponse<Void> {
        return service.validateAge(ValidateAgeDto(countryCode, phoneNumber, email, birthdate))
    }

    suspend fun validateCredentials(email: String): ApiResponse<ValidateCredentialsResult> {
        // Only the email is supplied here. The DTO's two other slots are passed as null, alongside
        // the client id.
        return service.validateCredentials(
            sessionManager.getAccessToken(),
            ValidateCredentialsDto(networkConfig.clientId, null, email, null)
        )
    }

    suspend fun validateFirstName(firstName: String): ApiResponse<Void> {
        return service.validateFirstName(ValidateFirstNameDto(firstName, networkConfig.clientId))
    }
}
