/*
 * Converts between onboarding DTOs and the generated account and survey API types, in both
 * directions: app DTOs become outgoing request objects, and API responses become app result
 * models. Every function is a stateless extension, so they can be called in any order. Generated
 * enums are chosen by comparing their `value` against the incoming field, and a value with no
 * matching entry becomes null rather than an error. Nullable lists from responses are either kept
 * null or replaced with an empty list, depending on the function.
 */
package app.onboarding.mapper

import app.date.InstantConverter.parseInstant
import com.aa.swipe.network.domains.auth.model.VerificationRequirement
import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.onboarding.dto.EmailOptInDto
import com.aa.swipe.network.domains.onboarding.dto.PostSurveyDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateAgeDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateCredentialsDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateFirstNameDto
import com.aa.swipe.network.domains.onboarding.model.AccountRegistrationResult
import com.aa.swipe.network.domains.onboarding.model.CredentialErrorCodes
import com.aa.swipe.network.domains.onboarding.model.CredentialStatus
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.network.domains.onboarding.model.ValidateCredentialsResult
import com.e2p.network._openapigen.account._api.AccountsPostRequest
import com.e2p.network._openapigen.account._api.AccountsPostResponse
import com.e2p.network._openapigen.account._api.UserNotificationSettingsPutRequest
import com.e2p.network._openapigen.account._api.UsersValidateAgePostRequest
import com.e2p.network._openapigen.account._api.UsersValidateCredentialsCredentialsRequest
import com.e2p.network._openapigen.account._api.UsersValidateCredentialsCredentialsStatus
import com.e2p.network._openapigen.account._api.UsersValidateCredentialsGetResponse
import com.e2p.network._openapigen.account._api.UsersValidateFirstNamePostRequest
import com.e2p.network._openapigen.account._enum.ErrorCode
import com.e2p.network._openapigen.account._enum.Gender
import com.e2p.network._openapigen.account._enum.GenderIdentity
import com.e2p.network._openapigen.account._enum.SeekGender
import com.e2p.network._openapigen.infrastructure._api.RegistrationSurveyConfigGetResponse
import com.e2p.network._openapigen.infrastructure._api.RegistrationSurveyPostRequest
import com.e2p.network._openapigen.infrastructure._api.RegistrationSurveyPostRequestItem
import com.e2p.network._openapigen.infrastructure._api.RegistrationSurveyRegistrationSurveyAnswerInfo
import com.e2p.network._openapigen.infrastructure._enum.RegistrationSurveyRegistrationSurveyAnswer
import com.e2p.network._openapigen.infrastructure._enum.RegistrationSurveyRegistrationSurveyQuestion

/**
 * A null `verifications` list stays null rather than becoming empty. Each entry's `type` and
 * `status` enums are unwrapped to their raw `value`, and a missing enum gives a null field.
 */
internal fun AccountsPostResponse.toAccountRegistrationResult(): AccountRegistrationResult =
    AccountRegistrationResult(
        userId = userId,
        authToken = authToken,
        verifications =
            verifications?.map { verification ->
                VerificationRequirement(
                    type = verification.type?.value,
                    status = verification.status?.value,
                )
            },
    )

/**
 * The DTO's `name` is sent as the request's `handle`, and the other fields are copied across
 * unchanged.
 */
internal fun ValidateCredentialsDto.toUsersValidateCredentialsRequest(): UsersValidateCredentialsCredentialsRequest =
    UsersValidateCredentialsCredentialsRequest(
        siteCode = siteCode,
        handle = name,
        email = email,
        password = password,
    )

/**
 * Looks up the app error code whose value equals the generated enum's `value`, so both enums must
 * share the same value set.
 */
private fun ErrorCode.toCredentialErrorCode(): CredentialErrorCodes =
    CredentialErrorCodes.fromValue(this.value)

/**
 * A null `errors` becomes an empty list. A null `errorCodes` list also becomes empty, and any null
 * entries inside it are dropped before mapping, so the result never holds nulls.
 */
private fun UsersValidateCredentialsCredentialsStatus.toCredentialStatus(): CredentialStatus =
    CredentialStatus(
        isValid = isValid,
        errors = errors ?: emptyList(),
        errorCodes = (errorCodes ?: emptyList()).filterNotNull().map { it.toCredentialErrorCode() },
    )

/**
 * Each of the three credential statuses is mapped on its own, so a field the server left out stays
 * null while the others are still converted.
 */
internal fun UsersValidateCredentialsGetResponse.toValidateCredentialsResult(): ValidateCredentialsResult =
    ValidateCredentialsResult(
        handle = handle?.toCredentialStatus(),
        email = email?.toCredentialStatus(),
        password = password?.toCredentialStatus(),
    )

/**
 * A null `items` list becomes an empty list. An answer without an `answerId` gets 0 instead of
 * null, so callers cannot tell it apart from a real id of 0.
 */
internal fun RegistrationSurveyConfigGetResponse.toSurveyAnswerResult(): SurveyAnswerResult =
    SurveyAnswerResult(
        maxResults = this.maxResults,
        totalItems = this.totalItems,
        items =
            (this.items ?: emptyList()).map { answer ->
                SurveyAnswer(
                    answerId = answer.answerId?.value ?: 0,
                    answer = answer.answer,
                    requiresTextInput = answer.isTextInput,
                )
            },
    )

/**
 * Copies the first name and site code into the request one to one.
 */
internal fun ValidateFirstNameDto.toUsersValidateFirstNamePostRequest(): UsersValidateFirstNamePostRequest =
    UsersValidateFirstNamePostRequest(
        firstName = this.firstName,
        siteCode = this.siteCode,
    )

/**
 * `birthdate` is called without a safe call here, unlike `birthday` in the account request, so
 * this mapping needs a non-null date string.
 */
internal fun ValidateAgeDto.toUsersValidateAgeRequest(): UsersValidateAgePostRequest =
    UsersValidateAgePostRequest(
        countryCode = this.countryCode,
        phoneNumber = this.phoneNumber,
        email = this.email,
        birthDate = this.birthdate.parseInstant(),
    )

/**
 * Only the email preference is carried; the digest frequency is left unset.
 */
internal fun EmailOptInDto.toUserNotificationSettingsPutRequest(): UserNotificationSettingsPutRequest =
    UserNotificationSettingsPutRequest(
        isEnabled = this.isEnabled,
    )

/**
 * Each response becomes one request item, in the original order. For example, a `questionId` with
 * no matching question entry is sent as null, and a null `answers` list stays null. For each
 * answer, `answerIndex` defaults to 0, `mostInfluential` defaults to false, and `textAnswer`
 * passes through as is.
 */
internal fun PostSurveyDto.toRegistrationSurveyPostRequest(): RegistrationSurveyPostRequest {
    val surveyData =
        this.responses.map { item ->
            RegistrationSurveyPostRequestItem(
                questionId =
                    RegistrationSurveyRegistrationSurveyQuestion.entries.find { it.value == item.questionId },
                answers =
                    item.answers?.map { answer ->
                        RegistrationSurveyRegistrationSurveyAnswerInfo(
                            answerId = RegistrationSurveyRegistrationSurveyAnswer.entries.find { it.value == answer.answerId },
                            answerIndex = answer.answerIndex ?: 0,
                            mostInfluential = answer.mostInfluential ?: false,
                            textAnswer = answer.textAnswer,
                        )
                    },
            )
        }
    // Wraps the mapped items as `surveyData`. An empty `responses` list gives an empty
    // `surveyData`.
    return RegistrationSurveyPostRequest(
        surveyData = surveyData,
    )
}

/**
 * `gender`, `seeking` and `genderIdentity` become null when no enum entry has the same value.
 * `bannerId` and `trackingId` turn into null when they are not numeric, for example "abc". `user`
 * and `invite` are always sent as null.
 */
internal fun AccountRegistrationDto.toAccountsPostRequest(): AccountsPostRequest =
    AccountsPostRequest(
        urlCode = this.urlCode,
        firstName = this.firstName,
        password = this.password,
        email = this.email,
        birthDate = this.birthday?.parseInstant(),
        gender = Gender.entries.find { it.value == this.gender.value },
        seeking = SeekGender.entries.find { it.value == this.seeking.value },
        genderIdentity = GenderIdentity.entries.find { it.value == this.genderIdentity },
        postalCode = this.postal,
        countryCode = this.countryCode,
        stateCode = this.stateCode?.toInt(),
        cityCode = this.cityCode,
        bannerId = this.bannerId?.toIntOrNull(),
        siteUrlCode = this.trackingId?.toIntOrNull(),
        aggregationId = this.sourceId,
        timezoneOffset = this.timezoneOffset,
        deviceCheckToken = this.deviceCheckToken,
        phoneNumber = this.phoneNumber,
        phoneNumberCountryCode = this.phoneNumberCountryCode?.toString(),
        user = null,
        invite = null,
    )
