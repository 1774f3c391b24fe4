/*
 * Fetches the app user for the given details by looking up their profile through the live
 * provider, then wraps the result as an SnsUser in a Single.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsUser

import dagger.Lazy

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsUserDetails

class BlkSnsUserRepository(
    private val snsLiveProvider: Lazy<SnsLiveProvider>
) : SnsUserRepository {
    override fun getAppUser(snsUserDetails: SnsUserDetails?): Single<SnsUser> {
        val live = snsLiveProvider.get().o() // get the live instance to get the data component necessary to return the user property
        // Null details, or a null at any step of the profile chain, yields an error Single instead
        // of a user.
        return if (snsUserDetails == null) Single.error(Exception("unable to fetch user with no user details"))
        else live.c()?.profile()?.getProfile(snsUserDetails.tmgUserId)?.toObservable()?.map { SnsUser(it) }?.let { Single.fromObservable(it) }
            ?: Single.error(Exception("unable to fetch user with no profile source"))
    }
}
