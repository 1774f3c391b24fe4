/*
 * Tracks a profile view, sending viewedUserId under the viewed_user_id key.
 */
package app.events6

import tracking.TrackingRepository

fun TrackingRepository.trackViewedProfile(id: String, viewedUserId: String) {
    this.track(id, mapOf("viewed_user_id" to viewedUserId))
}
