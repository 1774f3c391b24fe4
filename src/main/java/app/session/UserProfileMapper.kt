/*
 * Builds an ApiUserProfile from a MercuryUserProfile by passing most fields straight through, with
 * a few conversions: the birth date becomes an ISO date string, photos are reduced to their URLs,
 * the imprecise location becomes Coordinates, and preferences and experiments are converted by
 * helper functions.
 */
package app.session

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.Photo
import app.model.MercuryUserProfile
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Maps app SDK's [MercuryUserProfile] user profile to API's [ApiUserProfile].
 */
class UserProfileMapper {
  fun toApiUserProfile(userProfile: MercuryUserProfile) =
      userProfile.run {
        // Attaching the UTC offset and formatting with ISO_LOCAL_DATE keeps only year, month and
        // day in yyyy-MM-dd form, with no time or offset.
        val iso8601BirthDate = birthDate.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_LOCAL_DATE)

        // Several singular source names feed plural API fields, such as religion into religions
        // and ethnicity into ethnicities; these values are passed directly, and a null imprecise
        // location leaves coordinates null.
        ApiUserProfile(
            birthday = iso8601BirthDate,
            isPayer = hasActiveSubscription,
            incomingLikeRate = incomingLikeRate,
            outgoingLikeRate = outgoingLikeRate,
            genderReductives = genderReductive,
            photos = photos.map { Photo(it.url) },
            firstName = firstName,
            lastName = lastName,
            bio = bio,
            heightInCm = heightInCm,
            genderPresentations = genderPresentation,
            ethnicities = ethnicity,
            work = work,
            interests = interests,
            politics = politics,
            religions = religion,
            lookingFor = lookingFor,
            education = education,
            jobTitle = jobTitle,
            wantsKids = wantsKids,
            hasKids = hasKids,
            jobCompany = jobCompany,
            relationshipStatus = relationshipStatus,
            relationshipTypes = relationshipType,
            sexualRoles = sexualRole,
            astrologicalSign = astrologicalSign,
            highestEducation = highestEducation,
            drinking = drinking,
            intents = intent,
            smoking = smoking,
            marijuana = marijuana,
            bodyType = bodyType,
            pets = pets,
            exercise = exercise,
            languagesSpoken = languagesSpoken,
            coordinates = impreciseLocation?.toCoordinates(),
            preferences = preferences.toPreferences(),
            userExperiments = toUserExperiments(),
        )
      }
}
