/*
 * Wraps another SnsProfileRepository and forwards each overridden call to it unchanged, except
 * getCurrentProfile. That one returns a value built once, in the initializer, from the delegate's
 * currentProfile, so the delegate is read for it only when this wrapper is constructed. Every
 * later caller shares that same object. currentProfileChanged still goes straight to the delegate
 * and does not pass through the stored value.
 */
package sns.profile.edit.internal

import io.wondrous.sns.data.ProfileQuery
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.profile.modular.data.ProfileModules
import java.net.MalformedURLException
import java.util.concurrent.TimeUnit

internal class CachedSnsProfileRepository(val delegate: SnsProfileRepository) : SnsProfileRepository {
    /**
     * Built once from delegate.currentProfile through K, then c1 with an argument of 1 in seconds,
     * then q2. Every getCurrentProfile call returns this same instance and never asks the delegate
     * again.
     */
    private val cachedProfile =
        delegate.currentProfile
            .K()
            .c1(1, TimeUnit.SECONDS)
            .q2()

    override fun getCurrentProfile() = cachedProfile

    override fun block(userId: String, block: Boolean) = delegate.block(userId, block)

    override fun currentProfileChanged() = delegate.currentProfileChanged()

    override fun currentUserId() = delegate.currentUserId()

    override fun deleteSocialMedia(userId: String, platform: String) = delegate.deleteSocialMedia(userId, platform)

    override fun follow(userId: String, follow: Boolean, source: String?, sourceItemId: String?) = delegate.follow(userId, follow, source, sourceItemId)

    override fun getProfile(userId: String) = delegate.getProfile(userId)

    override fun getProfile(userId: String, params: ProfileQuery?) = delegate.getProfile(userId, params)

    override fun getProfileModules(source: String) = delegate.getProfileModules(source)

    override fun getProfiles(networkIds: List<String>) = delegate.getProfiles(networkIds)

    override fun getSocialMedia(userId: String, includeEmptyPlatforms: Boolean) = delegate.getSocialMedia(userId, includeEmptyPlatforms)

    @Throws(MalformedURLException::class)
    override fun setProfile(profile: Profile) = delegate.setProfile(profile)

    override fun updateProfile(update: ProfileUpdate) = delegate.updateProfile(update)

    override fun updateSocialMedia(userId: String, platform: String, userName: String) = delegate.updateSocialMedia(userId, platform, userName)
}
