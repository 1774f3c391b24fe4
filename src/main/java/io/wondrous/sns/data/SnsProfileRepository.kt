/*
 * Declares profile operations as Rx streams: reading, setting and updating profiles, following,
 * blocking and managing social media entries.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.profile.modular.data.ProfileModules
import java.net.MalformedURLException

interface SnsProfileRepository {
    /**
     * Callers must handle MalformedURLException, which the signature lets an implementation throw
     * before any Completable is returned.
     */
    @Throws(MalformedURLException::class)
    fun setProfile(profile: Profile): Completable

    fun updateProfile(update: ProfileUpdate): Completable

    fun getProfile(userId: String): Flowable<Profile>

    fun getProfile(userId: String, params: ProfileQuery?): Flowable<Profile>

    /**
     * The current user id and the current profile are Observables, so they can emit again.
     */
    fun currentUserId(): Observable<String>

    /**
     * The profile arrives wrapped in Resource rather than as a bare value.
     */
    fun getCurrentProfile(): Observable<Resource<Profile>>

    fun getProfiles(networkIds: List<String>): Single<List<Profile>>

    fun getProfileModules(source: String): Observable<ProfileModules>

    /**
     * Returns nothing, so a caller cannot wait on or see a failure from this signal.
     */
    fun currentProfileChanged()

    fun follow(userId: String, follow: Boolean, source: String?, sourceItemId: String?): Completable

    fun block(userId: String, block: Boolean): Completable

    /**
     * When includeEmptyPlatforms is omitted, callers get the default of true.
     */
    fun getSocialMedia(
            userId: String,
            includeEmptyPlatforms: Boolean = true
    ): Observable<List<SocialMediaInfo>>

    fun updateSocialMedia(userId: String, platform: String, userName: String): Completable

    fun deleteSocialMedia(userId: String, platform: String): Completable

}
