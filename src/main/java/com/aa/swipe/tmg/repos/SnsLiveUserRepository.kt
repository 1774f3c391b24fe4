/*
 * Builds the app's SnsUser from the live SDK's profile data, resolving the live provider lazily on
 * each call.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsUser
import dagger.Lazy
import io.reactivex.functions.Function
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsUserDetails
import io.reactivex.Single

class SnsLiveUserRepository constructor(
    private val snsLiveProvider: Lazy<SnsLiveProvider>
) : SnsUserRepository {

    /**
     * Null details fail at once; a missing data component or profile source returns a failed Single.
     */
    override fun getAppUser(snsUserDetails: SnsUserDetails?): Single<SnsUser> {
        // The provider is resolved before the null check, so it is obtained even when details are
        // null.
        val snsLive = snsLiveProvider.get().getSnsLive()
        return if (snsUserDetails == null) {
            Single.error<SnsUser>(Exception("unable to fetch user with no user details"))
        } else {
            // Each step is null-safe; if the data component or profile source is absent the chain
            // yields null and falls to the error Single. Single.fromObservable fails if the
            // profile emits nothing or more than one item.
            snsLive.dataComponent?.profile()?.getProfile(snsUserDetails.tmgUserId)
                ?.toObservable()
                ?.map(Function<Profile, SnsUser> { SnsUser(it) })?.let { Single.fromObservable(it) }
                ?: Single.error<SnsUser>(Exception("unable to fetch user with no profile source"))
        }
    }

    override fun getSeekingGender(): InterestedIn? {
        return snsLiveProvider.get().getUserSeekingGender()
    }
}
