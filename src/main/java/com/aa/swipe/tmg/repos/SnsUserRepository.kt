package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.models.SnsUser
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import nj.h_2

interface SnsUserRepository {
    /**
     * Null details give a failed result in SnsLiveUserRepository rather than throwing.
     */
    fun getAppUser(snsUserDetails: SnsUserDetails?): h_2<SnsUser>

    fun getSeekingGender() : InterestedIn?
}
