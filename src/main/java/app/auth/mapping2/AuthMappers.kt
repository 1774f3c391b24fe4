/*
 * Converts app-side auth request DTOs into generated API request bodies, and turns generated API
 * responses back into auth domain results. Enum-like fields cross the boundary by matching their
 * string value against the target type's entries, so a value with no counterpart becomes null
 * instead of failing. Nested items and verification checks go through the per-item converters
 * here. Many missing strings collapse to empty strings.
 */
package app.auth.mapping2

import com.aa.swipe.network.affinitynetwork.model.AuthPhoneNumberPutResponseDto
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.RequestTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.model.AnonymousLoginResult
import com.aa.swipe.network.domains.auth.model.AuthAccountStatus
import com.aa.swipe.network.domains.auth.model.AuthGoogleLoginStatus
import com.aa.swipe.network.domains.auth.model.AuthItem
import com.aa.swipe.network.domains.auth.model.AuthPhoneNumberStatus
import com.aa.swipe.network.domains.auth.model.AuthRequestTwoFactorCodeResult
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorMethodsResult
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorVerifyType
import com.aa.swipe.network.domains.auth.model.AuthenticatedRefreshResult
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.network.domains.auth.model.GoogleAuthResult
import com.aa.swipe.network.domains.auth.model.PhoneCountries
import com.aa.swipe.network.domains.auth.model.PhoneValidationDetails
import com.aa.swipe.network.domains.auth.model.SmsAuthVerificationType
import com.aa.swipe.network.domains.auth.model.SmsCodeResult
import com.aa.swipe.network.domains.auth.model.VerificationRequirement
import com.e2p.network._openapigen.account._api.AuthAnonymousPostRequest
import com.e2p.network._openapigen.account._api.AuthAnonymousResponse
import com.e2p.network._openapigen.account._api.AuthGooglePostRequest
import com.e2p.network._openapigen.account._api.AuthGooglePostResponse
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPostRequest
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPostResponse
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPutRequest
import com.e2p.network._openapigen.account._api.AuthTokenRefreshPostResponse
import com.e2p.network._openapigen.account._api.AuthTwoFactorGetResponse
import com.e2p.network._openapigen.account._api.AuthTwoFactorGetResponseItem
import com.e2p.network._openapigen.account._api.AuthTwoFactorPostRequest
import com.e2p.network._openapigen.account._api.AuthTwoFactorPostResponse
import com.e2p.network._openapigen.account._api.AuthTwoFactorPutRequest
import com.e2p.network._openapigen.account._api.VerificationCheck
import com.e2p.network._openapigen.account._enum.AuthTwoFactorSourceType
import com.e2p.network._openapigen.account._enum.VerificationType
import com.e2p.network._openapigen.geo._api.PhoneCountriesPhoneCountriesGetResponse
import com.e2p.network._openapigen.geo._api.PhoneCountriesPhoneCountriesGetResponseItem

/**
 * Two arguments are passed as null purely by their position in the constructor. trackingId and
 * bannerId are parsed from strings, so a non-numeric value such as "12a" becomes null instead of
 * throwing.
 */
fun AnonymousLoginDto.toAnonymousPostRequest(): AuthAnonymousPostRequest =
    AuthAnonymousPostRequest(
        siteCode = siteCode,
        null,
        trackingId = trackingId?.toIntOrNull(),
        bannerId = bannerId?.toIntOrNull(),
        promoId = promoId,
        emailId = emailId,
        model = model,
        manufacturer = manufacturer,
        currentToken = currentToken,
        previousUserId = previousUserId,
        timezoneOffset = timezoneOffset,
        null,
    )

fun GoogleAuthDto.toGooglePostRequest(): AuthGooglePostRequest =
    AuthGooglePostRequest(
        idToken = idToken,
        clientId = clientId,
        deviceCheckToken = deviceCheckToken,
    )

/**
 * verificationType is converted by matching values and may be null when no API VerificationType
 * has the same value.
 */
fun RequestSmsCodeDto.toPhoneNumberPostRequest(): AuthPhoneNumberPostRequest =
    AuthPhoneNumberPostRequest(
        phoneNumber = phoneNumber,
        countryCode = countryCode,
        deviceCheckToken = deviceCheckToken,
        verificationType = verificationType.toApiVerificationType(),
        recaptchaResponse = recaptchaResponse,
    )

fun ValidateSmsCodeDto.toPhoneNumberPutRequest(): AuthPhoneNumberPutRequest =
    AuthPhoneNumberPutRequest(
        phoneNumber = phoneNumber,
        countryCode = countryCode,
        code = code,
    )

/**
 * The domain token is sent as the request id.
 */
fun RequestTwoFactorCodeDto.toTwoFactorPostRequest(): AuthTwoFactorPostRequest =
    AuthTwoFactorPostRequest(
        id = token,
        sourceType = sourceType.toApiTwoFactorSourceType(),
        returnUrl = returnUrl,
    )

/**
 * Uses the same token-to-id mapping as the post request, with the entered code sent as verifyCode.
 */
fun ValidateTwoFactorCodeDto.toTwoFactorPutRequest(): AuthTwoFactorPutRequest =
    AuthTwoFactorPutRequest(
        id = token,
        verifyCode = code,
        sourceType = sourceType.toApiTwoFactorSourceType(),
    )

/**
 * Does a linear search over entries comparing value fields. It returns null when nothing matches
 * and the first match when several entries share a value.
 */
fun com.aa.swipe.network.domains.auth.model.AuthTwoFactorSourceType.toApiTwoFactorSourceType(): AuthTwoFactorSourceType? =
    AuthTwoFactorSourceType.entries.firstOrNull { it.value == value }

/**
 * Uses the same value-matching lookup as the two-factor source type, with null for unknown values.
 */
fun SmsAuthVerificationType.toApiVerificationType(): VerificationType? = VerificationType.entries.firstOrNull { it.value == value }

/**
 * Name, ISO code and icon default to empty strings when absent, while validation details stay null
 * unless the response has them.
 */
fun PhoneCountriesPhoneCountriesGetResponseItem.toCountry(): Country =
    Country(
        name = countryName.orEmpty(),
        isoAlpha2 = iso2Code.orEmpty(),
        code = phoneCountryCode,
        phoneValidationDetails = phoneValidationDetails?.let {
            // The arguments are positional: minimum length, then maximum length, then explicit
            // lengths.
            PhoneValidationDetails(it.minLength, it.maxLength, it.explicitLengths)
        },
        icon = icon.orEmpty(),
    )

/**
 * verifyType is rebuilt from its raw value through the domain fromValue lookup.
 */
fun AuthTwoFactorGetResponseItem.toAuthItem(): AuthItem =
    AuthItem(
        token = id,
        verifyType = verifyType?.let { AuthTwoFactorVerifyType.fromValue(it.value) },
        maskedContactInfo = maskedContactInfo,
    )

/**
 * A missing token or sid becomes an empty string, so callers see absent and empty values the same
 * way.
 */
fun AuthAnonymousResponse.toAnonymousLoginResult(): AnonymousLoginResult = AnonymousLoginResult(
    token = token.orEmpty(),
    sid = sid.orEmpty(),
)

fun AuthTwoFactorPostResponse.toRequestTwoFactorCodeResult(): AuthRequestTwoFactorCodeResult =
    AuthRequestTwoFactorCodeResult(
        secondsToExpire = secondsToExpire,
        maskedCredential = maskedCredential,
    )

/**
 * items stays null when the response has none, unlike toPhoneCountries, which substitutes an empty
 * list.
 */
fun AuthTwoFactorGetResponse.toTwoFactorMethodsResult(): AuthTwoFactorMethodsResult =
    AuthTwoFactorMethodsResult(
        maxResults = maxResults,
        totalItems = totalItems,
        items = items?.map { it.toAuthItem() },
    )

/**
 * loginDisabled is looked up by value in AuthAccountStatus, and each verification check becomes a
 * VerificationRequirement of raw strings.
 */
fun AuthTokenRefreshPostResponse.toAuthenticatedRefreshResult(): AuthenticatedRefreshResult = AuthenticatedRefreshResult(
    loginDisabled = loginDisabled?.let { AuthAccountStatus.fromValue(it.value) },
    newToken = token,
    verifications = verifications?.map { it.toVerificationRequirement() },
)

/**
 * Has the same shape as the refresh mapping, but the login status is resolved through
 * AuthGoogleLoginStatus and the encrypted user id is carried over.
 */
fun AuthGooglePostResponse.toGoogleAuthResult(): GoogleAuthResult = GoogleAuthResult(
    token = token,
    encryptedUserId = encryptedUserId,
    loginDisabled = loginDisabled?.let { AuthGoogleLoginStatus.fromValue(it.value) },
    verifications = verifications?.map { it.toVerificationRequirement() },
)

/**
 * A null items list becomes emptyList(), so the result always holds a list even when the response
 * omits it.
 */
fun PhoneCountriesPhoneCountriesGetResponse.toPhoneCountries(): PhoneCountries = PhoneCountries(
    maxResults = maxResults,
    totalItems = totalItems,
    items = items?.map { it.toCountry() } ?: emptyList(),
)

/**
 * Validating a code returns no expiry or code length, so those stay null. loginDisabled is passed
 * through without any lookup.
 */
fun AuthPhoneNumberPutResponseDto.toSmsCodeResult(): SmsCodeResult = SmsCodeResult(
    token = token.orEmpty(),
    secondsToExpire = null,
    encryptedUserId = encryptedUserId,
    verificationCodeLength = null,
    loginDisabled = loginDisabled,
    verifications = verifications?.map { it.toVerificationRequirement() },
)

/**
 * Requesting a code returns no user id or verification checks, so those are null here, the reverse
 * of toSmsCodeResult.
 */
fun AuthPhoneNumberPostResponse.toSmsCodeRequestResult(): SmsCodeResult = SmsCodeResult(
    token = token.orEmpty(),
    secondsToExpire = secondsToExpire,
    encryptedUserId = null,
    verificationCodeLength = verificationCodeLength,
    loginDisabled = loginDisabled?.let { AuthPhoneNumberStatus.fromValue(it.value) },
    verifications = null,
)

/**
 * Only the raw string values are kept, and a null type or status stays null.
 */
fun VerificationCheck.toVerificationRequirement(): VerificationRequirement = VerificationRequirement(
    type = type?.value,
    status = status?.value,
)
