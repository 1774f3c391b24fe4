/*
 * Maps the current user from ProfileRepository to an observable preference keyed by that user's
 * objectId.
 */
package io.wondrous.sns.vipbadges

import android.content.SharedPreferences
import io.wondrous.sns.data.ProfileRepository
import javax.inject.Inject

class VipNotificationDialogUseCase @Inject constructor(
    preferences: SharedPreferences,
    profile: ProfileRepository
) {
    /**
     * A new preference object is built for each user emitted.
     */
    val vipNotificationDialog = profile.currentUser.toObservable()
        .map {
            VipNotificationDialogPreference(preferences, it.objectId)
        }
}
