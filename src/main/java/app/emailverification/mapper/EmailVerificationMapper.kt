/*
 * Converts between the app's email verification domain models and the generated account API types,
 * in both directions. Outgoing initiate and validate requests go through toApiVerificationType,
 * which picks the API enum entry whose value equals the domain type's value. Incoming post, put
 * and get responses copy their plain fields and map status and requirement enums back through the
 * domain fromValue functions. Null enums pass through as null.
 */
package app.emailverification.mapper

import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationItem
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationRequirement
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatus
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatusResponse
import com.aa.swipe.network.domains.emailVerification.model.InitiateEmailVerificationsRequest
import com.aa.swipe.network.domains.emailVerification.model.InitiateEmailVerificationsResponse
import com.aa.swipe.network.domains.emailVerification.model.ValidateEmailVerificationRequest
import com.aa.swipe.network.domains.emailVerification.model.ValidateEmailVerificationResponse
import com.e2p.network._openapigen.account._api.EmailVerificationsGetResponse
import com.e2p.network._openapigen.account._api.EmailVerificationsGetResponseItem
import com.e2p.network._openapigen.account._api.EmailVerificationsPostRequest
import com.e2p.network._openapigen.account._api.EmailVerificationsPostResponse
import com.e2p.network._openapigen.account._api.EmailVerificationsPutRequest
import com.e2p.network._openapigen.account._api.EmailVerificationsPutResponse
import com.e2p.network._openapigen.account._enum.EmailVerificationType

fun InitiateEmailVerificationsRequest.toPostRequest() = EmailVerificationsPostRequest(
    verificationType = verificationType.toApiVerificationType()
)

fun ValidateEmailVerificationRequest.toPutRequest() = EmailVerificationsPutRequest(
    code = code,
    verificationType = verificationType.toApiVerificationType(),
)

/**
 * Scans EmailVerificationType.entries in order and returns the first entry with an equal value. If
 * none matches, it returns null, and the request built from it carries a null verificationType.
 */
fun com.aa.swipe.network.domains.emailVerification.model.EmailVerificationType.toApiVerificationType() =
    EmailVerificationType.entries.firstOrNull {
        it.value == value
    }

fun EmailVerificationsPostResponse.toInitiateResponse() = InitiateEmailVerificationsResponse(
    maskedCredential = maskedCredential,
    secondsToExpire = secondsToExpire,
)

fun EmailVerificationsPutResponse.toValidateResponse() = ValidateEmailVerificationResponse(
    verificationStatus = verificationStatus.toStatus()
)

/**
 * A null items list stays null rather than becoming empty. Each element is mapped the same way
 * toItem maps a single item, so the two must be changed together.
 */
fun EmailVerificationsGetResponse.toStatusResponse() = EmailVerificationStatusResponse(
    maxResults = maxResults,
    totalItems = totalItems,
    items = items?.map { status ->
        EmailVerificationItem(
            verificationStatus = status.verificationStatus.toStatus(),
            verificationRequirement = status.verificationRequirement.toRequirement(),
        )
    },
)

fun EmailVerificationsGetResponseItem.toItem() = EmailVerificationItem(
    verificationStatus = verificationStatus.toStatus(),
    verificationRequirement = verificationRequirement.toRequirement(),
)

/**
 * A null receiver returns null without calling fromValue. Otherwise matching rests only on the raw
 * value string shared by the API enum and the domain enum.
 */
fun com.e2p.network._openapigen.account._enum.EmailVerificationStatus?.toStatus() = this?.let {
    EmailVerificationStatus.fromValue(it.value)
}

fun com.e2p.network._openapigen.account._enum.EmailVerificationRequirement?.toRequirement() = this?.let {
    EmailVerificationRequirement.fromValue(it.value)
}
