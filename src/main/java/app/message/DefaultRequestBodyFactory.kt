/*
 * Builds the request bodies for two message queries, the user messages query and the briravik
 * messages query, from a user profile, device info and caller flags. Both public methods assemble
 * the same ApiUserAttributes through buildUserAttributes, take the culture string from languageTag
 * and add sensitive attributes only when the caller's flag allows it. createRequestBody adds the
 * queries read from the QueryProvider, while build adds the query mode and candidate message ids
 * instead. The provider is the only state held, and no call depends on an earlier one.
 */
package app.message

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiPlatform
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiPushStatus
import app.messaging3.QueryProvider
import app.model.DomainDeviceInfo
import app.model.MercuryUserProfile
import app.model.MercuryPreferences
import app.session.toCoordinates
import com.lorvobex.coe.mercury.android.sdk.data.models.AgeRangePreferences
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiSensitiveUserAttributes
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiSensitiveUserPreferences
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiUserAttributes
import com.lorvobex.coe.mercury.android.sdk.data.models.HeightRangePreferences
import com.lorvobex.coe.mercury.android.sdk.data.models.Photo
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.UserPreferences
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

/**
 * The provider's queries property is read again on each createRequestBody call rather than cached
 * here, and build never reads it.
 */
class DefaultRequestBodyFactory(private val apiQueriesProvider: QueryProvider) : RequestBodyFactory {
    /**
     * Produces the user messages body: queries from the provider, the shared user attributes, the
     * profile's experiments and, only when includeSensitiveAttributes is true, the sensitive
     * attributes.
     */
    override fun createRequestBody(
        userProfile: MercuryUserProfile,
        deviceInfo: DomainDeviceInfo,
        pushNotificationsEnabled: Boolean,
        includeSensitiveAttributes: Boolean,
        locale: Locale?,
    ): QueryUserMessagesRequestBody {
        return QueryUserMessagesRequestBody(
            queries = apiQueriesProvider.queries,
            userAttributes = buildUserAttributes(
                userProfile = userProfile,
                cultureInfo = languageTag(locale),
                device = deviceInfo.device,
                osVersion = deviceInfo.osVersion,
                pushNotificationsEnabled = pushNotificationsEnabled,
            ),
            sensitiveUserAttributes = if (includeSensitiveAttributes) {
                // When the flag is false the sensitiveUserAttributes field is left null rather
                // than filled with an empty object, so the profile's sensitive fields are not
                // copied into the body.
                buildSensitiveAttributes(userProfile)
            } else {
                null
            },
            userExperiments = userProfile.toUserExperiments(),
        )
    }

    /**
     * Shares the attribute, sensitive attribute and experiment building with createRequestBody but
     * carries no queries; queryMode and candidateMessageIds are passed through unchanged,
     * including a null id list.
     */
    override fun build(
        userProfile: MercuryUserProfile,
        deviceInfo: DomainDeviceInfo,
        areNotificationsEnabled: Boolean,
        canRequestSensitiveAttributes: Boolean,
        locale: Locale?,
        queryMode: QueryMode,
        candidateMessageIds: List<UUID>?,
    ): QueryBriravikMessagesRequestBody {
        return QueryBriravikMessagesRequestBody(
            queryMode = queryMode,
            userAttributes = buildUserAttributes(
                userProfile = userProfile,
                cultureInfo = languageTag(locale),
                device = deviceInfo.device,
                osVersion = deviceInfo.osVersion,
                pushNotificationsEnabled = areNotificationsEnabled,
            ),
            sensitiveUserAttributes = if (canRequestSensitiveAttributes) {
                buildSensitiveAttributes(userProfile)
            } else {
                null
            },
            userExperiments = userProfile.toUserExperiments(),
            candidateMessageIds = candidateMessageIds,
        )
    }

    /**
     * Copies the sensitive profile fields one to one and nests the sensitive preferences built
     * from the same profile's preferences.
     */
    private fun buildSensitiveAttributes(userProfile: MercuryUserProfile) =
        ApiSensitiveUserAttributes(
            drinking = userProfile.drinking,
            ethnicity = userProfile.ethnicity,
            marijuana = userProfile.marijuana,
            politics = userProfile.politics,
            religion = userProfile.religion,
            sexualRole = userProfile.sexualRole,
            smoking = userProfile.smoking,
            preferences = buildSensitivePreferences(userProfile.preferences),
        )

    /**
     * genderSeeking is written here as genderSeeks and again in buildUserPreferences, so when
     * sensitive attributes are included it appears in both preference objects.
     */
    private fun buildSensitivePreferences(preferences: MercuryPreferences) =
        ApiSensitiveUserPreferences(
            ethnicities = preferences.ethnicities,
            genderSeeks = preferences.genderSeeking,
            marijuanaHabits = preferences.marijuanaHabits,
            politics = preferences.politics,
            religions = preferences.religions,
            sexualRoles = preferences.sexualRoles,
            smokingHabits = preferences.smokingHabits,
        )

    /**
     * Gathers the non-sensitive attributes. The platform is always Android, and the push status is
     * derived from the boolean through toPushStatus.
     */
    private fun buildUserAttributes(
        userProfile: MercuryUserProfile,
        cultureInfo: String,
        device: String,
        osVersion: String,
        pushNotificationsEnabled: Boolean,
    ): ApiUserAttributes {
        // The birthday is formatted at UTC instead of the device zone, so a birth date of
        // 1990-05-17T23:30 at UTC becomes "1990-05-17" on every device. A null impreciseLocation
        // or regDate leaves coordinates or registrationDate null, and each photo keeps only its
        // url and caption.
        return ApiUserAttributes(
            cultureInfo = cultureInfo,
            birthday = userProfile.birthDate.atOffset(ZoneOffset.UTC)
                .format(DateTimeFormatter.ISO_LOCAL_DATE),
            platform = ApiPlatform.Android,
            device = device,
            osVersion = osVersion,
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            bio = userProfile.bio,
            heightInCm = userProfile.heightInCm,
            coordinates = userProfile.impreciseLocation?.toCoordinates(),
            registrationDate = userProfile.regDate?.atOffset(ZoneOffset.UTC),
            astrologicalSign = userProfile.astrologicalSign,
            lookingFor = userProfile.lookingFor,
            education = userProfile.education,
            work = userProfile.work,
            hasKids = userProfile.hasKids,
            wantsKids = userProfile.wantsKids,
            jobTitle = userProfile.jobTitle,
            jobCompany = userProfile.jobCompany,
            relationshipStatus = userProfile.relationshipStatus,
            relationshipTypes = userProfile.relationshipType,
            educationLevel = userProfile.highestEducation,
            bodyType = userProfile.bodyType,
            exercise = userProfile.exercise,
            petTypes = userProfile.pets,
            genderReductives = userProfile.genderReductive,
            genderPresentations = userProfile.genderPresentation,
            relationshipIntents = userProfile.intent,
            languagesSpoken = userProfile.languagesSpoken,
            interests = userProfile.interests,
            incomingLikeRate = userProfile.incomingLikeRate,
            outgoingLikeRate = userProfile.outgoingLikeRate,
            pushNotificationStatus = pushNotificationsEnabled.toPushStatus(),
            photos = userProfile.photos.map { Photo(url = it.url, caption = it.caption) },
            hasConsentedToThirdPartyDataSharing = userProfile.thirdPartyConsent,
            hasConsentedToTargetedMarketing = userProfile.targetedConsent,
            hasActiveSubscription = userProfile.hasActiveSubscription,
            consents = userProfile.toApiUserConsents(),
            preferences = buildUserPreferences(userProfile.preferences),
        )
    }

    /**
     * A null age or height preference gives a null range. The upper bound is passed first: an age
     * range of 25..35 becomes AgeRangePreferences(35, 25), and a height range with min 160.0 and
     * max 190.0 becomes HeightRangePreferences(190, 160). The toInt conversion truncates a
     * floating value such as 175.9 to 175.
     */
    private fun buildUserPreferences(preferences: MercuryPreferences) = UserPreferences(
        genderSeeks = preferences.genderSeeking,
        hasKids = preferences.hasKids,
        wantKids = preferences.wantKids,
        petTypes = preferences.pets,
        bodyTypes = preferences.bodyType,
        educationLevels = preferences.highestEducation,
        exercises = preferences.exercise,
        relationshipStatuses = preferences.relationshipStatus,
        ageRange = preferences.age?.let { AgeRangePreferences(it.last, it.first) },
        heightRangeInCm = preferences.heightInCm?.let { HeightRangePreferences(it.max.toInt(), it.min.toInt()) },
        maximumDistanceInKm = preferences.distanceInKilometers,
    )

    /**
     * Uses the given locale, or the default locale when it is null, so Locale("en", "US") gives
     * "en-US". If toLanguageTag throws, the default locale's tag is returned instead.
     */
    private fun languageTag(locale: Locale?): String {
        val systemLocale = Locale.getDefault()
        val localeToUse = locale ?: systemLocale

        return runCatching { localeToUse.toLanguageTag() }
            .getOrElse { systemLocale.toLanguageTag() }
    }

    /**
     * Maps true to Enabled and false to Disabled.
     */
    private fun Boolean.toPushStatus(): ApiPushStatus {
        return if (this) ApiPushStatus.Enabled else ApiPushStatus.Disabled
    }
}
