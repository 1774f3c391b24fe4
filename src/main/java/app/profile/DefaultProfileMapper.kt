/*
 * Turns the general and sensitive profile DTOs, along with consent flags, subscription state,
 * experiments and per-consent records, into a MercuryUserProfile. Preference values are first
 * gathered into a MercuryPreferences built from positional arguments, while most top-level fields
 * are copied straight from the DTOs. Consent inputs become Signal values: the third-party flag
 * maps to Idle or Busy, and each consent record's nullable grant maps to Idle, Busy or Closed.
 */
package app.profile

import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import consent2.PierToPierUserConsent
import app.model.FloatRange
import app.model.LatLng
import app.model.MercuryUserProfile
import app.model.Photo2
import app.model.MercuryPreferences
import app.model.Signal
import app.model.MercuryUserConsent

class DefaultProfileMapper : ProfileMapper {
    override fun toProfile(
        generalFactors: GeneralDto,
        sensitiveFactors: SensitiveDto,
        targetedConsent: Boolean,
        thirdPartyConsent: Boolean,
        isSubActive: Boolean,
        userExperiments: Map<String, String>?,
        userConsents: List<PierToPierUserConsent>?,
    ): MercuryUserProfile {
        val birthdayStr = generalFactors.birthday
        val genderStr = generalFactors.genderReductive
        val eighteenPlus = generalFactors.preferences?.wantKids
        val hasChildren = generalFactors.preferences?.hasKids
        val animals = generalFactors.preferences?.pets
        val bodyShape = generalFactors.preferences?.bodyType
        val educationOrLanguages = generalFactors.preferences?.educationLevel
        val exerciseLevel = generalFactors.preferences?.exercise
        val civilStatus = generalFactors.preferences?.relationshipStatus
        // Only the first two entries of the age list are used, as the range start and end. A
        // missing list, or one with fewer than two entries, gives null; for example, [25, 35, 40]
        // becomes 25..35.
        val ageRangeVal =
            generalFactors.preferences
                ?.age
                ?.let {
                    if (it.size >= 2) IntRange(it[0], it[1]) else null
                }
        // Same rule as the age range: the first two entries become a FloatRange, and anything
        // shorter gives null.
        val heightVal =
            generalFactors.preferences
                ?.height
                ?.let {
                    if (it.size >= 2) FloatRange(it[0], it[1]) else null
                }
        val whoToMatch = generalFactors.preferences?.gender
        val religion = sensitiveFactors.preferences?.religion
        val smoking = sensitiveFactors.preferences?.smoking
        val cannabis = sensitiveFactors.preferences?.marijuana
        val politicalView = sensitiveFactors.preferences?.politics

        // The arguments are positional, so their order must match the MercuryPreferences
        // constructor exactly. The three nulls fill slots that have no source here, and moving any
        // value would shift every later field.
        val preferences =
            MercuryPreferences(
                eighteenPlus,
                hasChildren,
                animals,
                bodyShape,
                educationOrLanguages,
                exerciseLevel,
                civilStatus,
                ageRangeVal,
                heightVal,
                null,
                whoToMatch,
                null,
                cannabis,
                politicalView,
                religion,
                null,
                smoking,
            )

        // A missing photo list yields an empty list. A photo with no url or caption gets an empty
        // string in that place, and the third Photo2 argument is always null.
        val photos =
            generalFactors.photos?.map { p -> Photo2(p.url ?: "", p.caption ?: "", null) } ?: emptyList()
        val gender = generalFactors.genderPresentation
        val education = generalFactors.highestEducation
        val firstName = generalFactors.firstName
        val name = generalFactors.aboutMe
        val aboutMe = generalFactors.aboutMe
        val intent = generalFactors.relationshipIntent
        val birthday = generalFactors.registrationDate
        val height = generalFactors.height
        val location = generalFactors.location
        // location is dereferenced without a null check, so the DTO must carry a location here.
        val coordinates = LatLng.create(lat = location.latitude, lng = location.longitude)
        // When thirdPartyConsent is true the result is Signal.Idle, and when it is false the
        // result is Signal.Busy. The result is stored as sensitiveConsent, while the raw flag is
        // also passed on as thirdPartyConsent.
        val messages =
            if (thirdPartyConsent) {
                Signal.Idle
            } else {
                Signal.Busy
            }
        // This stays null when no consent list is given, instead of becoming an empty list.
        val consentModels = userConsents?.map { it.toConsentRecord() }

        // lookingFor takes only the first relationship intent, which is null if the list is null
        // or empty, while intent keeps the whole list. lastName is always null.
        return MercuryUserProfile(
            sensitiveConsent = messages,
            birthDate = birthdayStr,
            genderReductive = genderStr,
            preferences = preferences,
            photos = photos,
            genderPresentation = gender,
            education = education,
            firstName = firstName,
            lastName = null,
            bio = name,
            aboutMe = aboutMe,
            lookingFor = intent?.firstOrNull(),
            regDate = birthday,
            heightInCm = height,
            hasActiveSubscription = isSubActive,
            impreciseLocation = coordinates,
            hasKids = generalFactors.hasKids,
            wantsKids = generalFactors.wantKids,
            pets = generalFactors.pets,
            languagesSpoken = generalFactors.languagesSpoken,
            highestEducation = generalFactors.highestEducation,
            intent = generalFactors.relationshipIntent,
            relationshipStatus = generalFactors.relationshipStatus,
            astrologicalSign = generalFactors.astrologicalSign,
            bodyType = generalFactors.bodyType,
            exercise = generalFactors.exercise,
            work = generalFactors.work,
            thirdPartyConsent = thirdPartyConsent,
            targetedConsent = targetedConsent,
            religion = sensitiveFactors.religion,
            ethnicity = sensitiveFactors.ethnicity,
            politics = sensitiveFactors.politics,
            smoking = sensitiveFactors.smoking,
            marijuana = sensitiveFactors.marijuana,
            drinking = sensitiveFactors.drinking,
            userExperiments = userExperiments,
            userConsents = consentModels,
        )
    }

    /**
     * Maps the three-state grant: true gives Idle, false gives Busy and null gives Closed.
     * consentId is copied unchanged.
     */
    fun PierToPierUserConsent.toConsentRecord(): MercuryUserConsent =
        MercuryUserConsent(
            consentId = consentId,
            state =
                when (isGranted) {
                    true -> Signal.Idle
                    false -> Signal.Busy
                    null -> Signal.Closed
                },
        )
}
