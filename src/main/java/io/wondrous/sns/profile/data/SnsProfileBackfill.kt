/*
 * Declares a hook that takes a user's profile stream and returns the profile stream to use
 * instead.
 */
package io.wondrous.sns.profile.data

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.TmgUserId
import io.reactivex.Observable

interface SnsProfileBackfill {
    fun backfillProfile(userId: TmgUserId,source: Observable<Profile>): Observable<Profile>
}
