@file:JvmName("SnsNextDateGameDataKt")

package io.wondrous.sns.data.model.nextdate

import android.location.Location

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.util.extensions.orFalse

/**
 * Both bounds are inclusive: 18 to 25 admits 25. A null age fails only when a range is set.
 */
fun SnsNextDateGameData.isInAgeRange(userAge: Int?): Boolean {
    return if (targetAgeFrom != null && targetAgeTo != null) {
        (userAge != null && userAge in IntRange(targetAgeFrom, targetAgeTo))
    } else true
}

fun SnsNextDateGameData.compareGender(gameUser: SnsNextDateGameUser): Boolean {
    return (targetGender == null || targetGender == Gender.UNKNOWN || gameUser.matchesGender(targetGender))
}

/**
 * In order to check if location filter is applied
 * @see isNearBy
 */
val SnsNextDateGameData.isLocationFilterEnabled: Boolean
    get() = lat != null && lon != null && maxDistanceInKm != null

/**
 * Returns null when the filter is on but the user location is unknown. distanceTo gives metres, so
 * 4500 m is 4.5 km; exactly maxDistanceInKm fails.
 */
fun SnsNextDateGameData.isNearBy(userLocation: Location?): Boolean? {
    return if (lat != null && lon != null && maxDistanceInKm != null) {
        if (userLocation != null) {
            // In case we know user location - compare its distance in km to the game location
            val location = Location("game_location_provider").apply {
                latitude = lat
                longitude = lon
            }
            (userLocation.distanceTo(location) / 1000) < maxDistanceInKm
        } else {
            // In case we don't have the user location and filter is enabled
            null
        }
    } else {
        // In case if game does not have location filter enabled
        true
    }
}

/**
 * A null from isNearBy becomes false, so users without a location cannot join a location-filtered
 * game.
 */
fun SnsNextDateGameData.canJoin(streamUser: SnsNextDateGameUser): Boolean {
    return (isInAgeRange(streamUser.age) && compareGender(streamUser) && isNearBy(streamUser.location).orFalse())
}

/**
 * In case game does not have any filters this function will return true - means that anybody can join this game.
 */
fun SnsNextDateGameData.canAnyoneJoin(): Boolean {
    return !(hasTargetAgeRange || isLocationFilterEnabled || hasTargetGender)
}
