/*
 * Thin pass-through over AuthService for logins, the phone country lookup and SMS or two-factor
 * code requests. Every method hands its arguments to the same-named service method unchanged and
 * returns that call's ApiResponse as is, with no mapping, retry or catching, so any thrown
 * exception reaches the caller. All methods suspend, so callers must run them inside a coroutine.
 */
package auth.facade

import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.RequestTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.model.AnonymousLoginResult
import com.aa.swipe.network.domains.auth.model.AuthRequestTwoFactorCodeResult
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorMethodsResult
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.network.domains.auth.model.GoogleAuthResult
import com.aa.swipe.network.domains.auth.model.PhoneCountries
import com.aa.swipe.network.domains.auth.model.SmsCodeResult
import com.aa.swipe.network.domains.auth.service.AuthService
import com.aa.swipe.network.retrofit.ApiResponse

class AuthServiceDelegate(
    private val service: AuthService,
) {
    /**
     * A null dto is forwarded as null, so the service receives no body rather than a default one.
     */
    suspend fun loginAnonymous(
        authHeader: String,
        dto: AnonymousLoginDto?,
    ): ApiResponse<AnonymousLoginResult> {
        return service.loginAnonymous(authHeader, dto)
    }

    suspend fun loginWithGoogle(
        authHeader: String,
        dto: GoogleAuthDto,
    ): ApiResponse<GoogleAuthResult> {
        return service.loginWithGoogle(authHeader, dto)
    }

    /**
     * The only call here that takes no auth header.
     */
    suspend fun getPhoneCountries(): ApiResponse<PhoneCountries> {
        return service.getPhoneCountries()
    }

    suspend fun getTwoFactorMethods(authHeader: String): ApiResponse<AuthTwoFactorMethodsResult> {
        return service.getTwoFactorMethods(authHeader)
    }

    suspend fun requestSmsCode(
        authHeader: String,
        dto: RequestSmsCodeDto,
    ): ApiResponse<SmsCodeResult> {
        return service.requestSmsCode(authHeader, dto)
    }

    suspend fun requestTwoFactorCode(
        authHeader: String,
        dto: RequestTwoFactorCodeDto,
    ): ApiResponse<AuthRequestTwoFactorCodeResult> {
        return service.requestTwoFactorCode(authHeader, dto)
    }

    suspend fun validateSmsCode(
        authHeader: String,
        dto: ValidateSmsCodeDto,
    ): ApiResponse<SmsCodeResult> {
        return service.validateSmsCode(authHeader, dto)
    }

    /**
     * Returns ApiResponse<Unit>, so a success carries no body to read, whereas requestSmsCode and
     * validateSmsCode both yield SmsCodeResult.
     */
    suspend fun validateTwoFactorCode(
        authHeader: String,
        dto: ValidateTwoFactorCodeDto,
    ): ApiResponse<Unit> {
        return service.validateTwoFactorCode(authHeader, dto)
    }
}
