/*
 * Implements SnsProfileBackfill as a pass-through: it ignores userId and returns the source stream
 * unchanged.
 */
package io.wondrous.sns.profile.data

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.TmgUserId
import io.reactivex.Observable

class SnsProfileBackFillImpl : SnsProfileBackfill {

    override fun backfillProfile(userId: TmgUserId, source: Observable<Profile>): Observable<Profile> {
        return source
    }

}
