/*
 * Declares access to the live-streaming app user as a Single and the nullable seeking gender.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.models.SnsUser
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import io.reactivex.Single

interface SnsUserRepository {
    fun getAppUser(snsUserDetails: SnsUserDetails?): Single<SnsUser>

    fun getSeekingGender() : InterestedIn?
}
