package io.wondrous.sns.api.parse

import com.parse.ParseObject
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The profiles' cloud functions ("sns-profile:*"). A mini profile answers "userDetails" (an
 * SNSUserDetails object) with "isFollowing", "isFriends", "isBouncer", "hasConversation" and
 * "totalFollowers"; users are named by their Parse id ("userId") or their network's id ("networkUserId").
 */
@Singleton
class ProfileApi @Inject constructor(private val parseClient: ParseClient) {

    fun getMiniProfile(userId: String?, networkUserId: String?, broadcastId: String?): Single<Map<String, Any?>> =
        ParseRequest.function("sns-profile:getMiniProfile")
            .optionalParam("userId", userId)
            .optionalParam("networkUserId", networkUserId)
            .optionalParam("broadcastId", broadcastId)
            .single(parseClient)

    fun deleteUser(userId: String): Single<Boolean> =
        ParseRequest.function("sns-profile:deleteUser").param("userId", userId).single(parseClient)

    /** Answers "canAdminBan" and "canAdminDelete". */
    fun getLiveAdminConfigs(userId: String?, networkUserId: String?): Single<Map<String, Any?>> =
        ParseRequest.function("sns-profile:getLiveAdminConfigs")
            .optionalParam("userId", userId)
            .optionalParam("networkUserId", networkUserId)
            .single(parseClient)

    fun getLifetimeDiamonds(): Single<Number> = ParseRequest.function("sns-profile:getLifetimeDiamonds").single(parseClient)

    fun getSocialNetworks(): Single<List<ParseObject>> = ParseRequest.function("sns-profile:getSocialNetworks").single(parseClient)

    /** The signed-in user's SNSUserDetails. */
    fun getCurrentUser(): Single<ParseObject> = ParseRequest.function("sns-profile:getCurrentUser").single(parseClient)

    /** Answers "warnings": each with "warningId", "title", "body", "source", "referenceId" and "type". */
    fun getWarnings(): Single<Map<String, Any?>> = ParseRequest.function("sns-profile:getWarnings").single(parseClient)

    /** Answers "entranceNotificationEnabled", "badgeEnabled" and "badgeTier". */
    fun getVipBadgeSettings(): Single<Map<String, Any?>> = ParseRequest.function("sns-profile:getVipBadgeSettings").single(parseClient)

    fun updateVipBadgeSettings(badgeId: String?, showOnLiveStream: Boolean, showOnProfile: Boolean): Single<Map<String, Any?>> =
        ParseRequest.function("sns-profile:updateVipBadgeSettings")
            .optionalParam("badgeId", badgeId)
            .param("showOnLiveStream", showOnLiveStream)
            .param("showOnProfile", showOnProfile)
            .single(parseClient)

    fun acknowledgeMessage(messageType: Int?, wasSeenUrl: String, profileId: String, messageId: String): Single<Boolean> =
        ParseRequest.function("sns-profile:acknowledgeMessage")
            .optionalParam("messageType", messageType)
            .param("wasSeenURL", wasSeenUrl)
            .param("profileId", profileId)
            .param("messageId", messageId)
            .single(parseClient)
}
