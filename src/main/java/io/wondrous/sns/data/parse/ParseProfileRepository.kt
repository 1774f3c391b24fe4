/*
 * Implements ProfileRepository over ProfileApi, turning map answers into profile models and
 * running each result through convertErrors. Lookups that can go by user id or by network user id
 * pass the other id as null and share one private mapper per answer kind. getCurrentUser stores
 * the loaded user in a volatile field that getCurrentUserSync only reads. getCurrentUserSync
 * therefore returns null until a getCurrentUser call has succeeded.
 */
package io.wondrous.sns.data.parse

import com.parse.ParseObject
import io.reactivex.Single
import io.wondrous.sns.api.parse.ProfileApi
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsSocialNetwork
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.converters.convertErrors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Live profiles over the module's Parse backend (no file held this class; written from
 * ProfileRepository): mini profiles, admin rights, diamonds, social networks, warnings and the VIP
 * badge. The signed-in user is kept once loaded, for [getCurrentUserSync].
 */
@Singleton
internal class ParseProfileRepository @Inject constructor(
    private val api: ProfileApi,
    private val converter: ParseConverter,
) : ProfileRepository {

    /**
     * Volatile so a user written on the Single's thread is seen by getCurrentUserSync on any other
     * thread.
     */
    @Volatile
    private var currentUser: SnsUser? = null

    override fun getMiniProfile(userId: String, broadcastId: String?) = miniProfile(api.getMiniProfile(userId, null, broadcastId))

    override fun getMiniProfileFromNetworkUserId(networkUserId: String, broadcastId: String?) =
        miniProfile(api.getMiniProfile(null, networkUserId, broadcastId))

    override fun deleteUser(userId: String): Single<Boolean> = api.deleteUser(userId).convertErrors(converter)

    override fun getLiveAdminConfigsFromNetworkUserId(networkUserId: String) = adminConfigs(api.getLiveAdminConfigs(null, networkUserId))

    override fun getLiveAdminConfigs(userId: String) = adminConfigs(api.getLiveAdminConfigs(userId, null))

    override fun getLifetimeDiamonds(): Single<Int> = api.getLifetimeDiamonds().map { it.toInt() }.convertErrors(converter)

    override fun getSocialNetworks(): Single<List<SnsSocialNetwork>> =
        api.getSocialNetworks().map { it.map(converter::convertSocialNetwork) }.convertErrors(converter)

    /**
     * The store runs only on success, before error conversion. A failed call leaves any earlier
     * user in place.
     */
    override fun getCurrentUser(): Single<SnsUser> =
        api.getCurrentUser().map { converter.convertUserDetails(it).user }.doOnSuccess { currentUser = it }.convertErrors(converter)

    override fun getWarnings(): Single<List<SnsUserWarning>> = api.getWarnings()
        .map { answer ->
            (answer["warnings"] as List<*>?).orEmpty().filterIsInstance<Map<String, Any?>>().map {
                // warningId must be present and a Number, or the cast fails the whole call.
                // Missing text fields become the string "null" through toString.
                SnsUserWarning((it["warningId"] as Number).toInt(), it["title"].toString(), it["body"].toString(),
                    it["source"].toString(), it["referenceId"].toString(), it["type"].toString())
            }
        }
        .convertErrors(converter)

    /**
     * Returns whatever the last successful getCurrentUser stored, with no request of its own.
     */
    @Deprecated("Deprecated in Java")
    override fun getCurrentUserSync(): SnsUser? = currentUser

    override fun getVipBadgeSettings() = badgeSettings(api.getVipBadgeSettings())

    override fun updateVipBadgeSettings(badgeId: String?, showOnLiveStream: Boolean, showOnProfile: Boolean) =
        badgeSettings(api.updateVipBadgeSettings(badgeId, showOnLiveStream, showOnProfile))

    override fun acknowledgeMessage(messageType: Int?, wasSeenURL: String, profileId: String, messageId: String): Single<Boolean> =
        api.acknowledgeMessage(messageType, wasSeenURL, profileId, messageId).convertErrors(converter)

    private fun miniProfile(answer: Single<Map<String, Any?>>): Single<SnsMiniProfile> = answer
        .map {
            // Each flag is true only for a Boolean true in the answer, so missing flags read
            // false. A missing totalFollowers reads 0.
            SnsMiniProfile(
                userDetails = (it["userDetails"] as ParseObject?)?.let(converter::convertUserDetails),
                isFriends = it["isFriends"] == true,
                isFollowing = it["isFollowing"] == true,
                hasConversation = it["hasConversation"] == true,
                isBouncer = it["isBouncer"] == true,
                totalFollowers = (it["totalFollowers"] as Number?)?.toInt() ?: 0,
            )
        }
        .convertErrors(converter)

    /**
     * Both admin rights are false unless the answer holds a Boolean true.
     */
    private fun adminConfigs(answer: Single<Map<String, Any?>>): Single<SnsLiveAdminConfigs> =
        answer.map { SnsLiveAdminConfigs(it["canAdminBan"] == true, it["canAdminDelete"] == true) }.convertErrors(converter)

    private fun badgeSettings(answer: Single<Map<String, Any?>>): Single<SnsVipBadgeSettings> = answer
        .map {
            // A missing badgeTier is passed to SnsBadgeTier.fromLevel as level 0.
            SnsVipBadgeSettings(it["entranceNotificationEnabled"] == true, it["badgeEnabled"] == true,
                SnsBadgeTier.fromLevel((it["badgeTier"] as Number?)?.toInt() ?: 0))
        }
        .convertErrors(converter)
}
