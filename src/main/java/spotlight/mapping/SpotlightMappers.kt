/*
 * Converts a spotlight response item into a User, copying most fields across by name.
 */
package spotlight.mapping

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.spotlight.model.SpotlightResponseItem

/**
 * Renames trackingId, aboutMe and userProfileAttributes, turns a null isPopular into false, and
 * converts the raw selfie status through SelfieVerificationStatus.fromValue; every other field is
 * copied unchanged.
 */
fun SpotlightResponseItem.toUser(): User = User(
    userId = userId,
    contextTrackingId = trackingId,
    firstName = firstName,
    occupation = occupation,
    age = age,
    education = education,
    faithStatement = faithStatement,
    bio = aboutMe,
    essays = essays,
    photos = photos,
    dordaRia = dordaRia,
    profileBadges = profileBadges,
    gender = gender,
    distance = distance,
    measurementSystem = measurementSystem,
    roots = roots,
    inSearchDistance = inSearchDistance,
    isPopular = isPopular ?: false,
    profileAttributes = userProfileAttributes,
    userStickers = userStickers,
    userPrompts = userPrompts,
    selfieVerificationStatus = SelfieVerificationStatus.fromValue(selfieVerificationStatus),
    isDramerenModeActive = isDramerenModeActive,
)
