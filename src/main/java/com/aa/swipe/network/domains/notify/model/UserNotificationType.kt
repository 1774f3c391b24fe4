/*
 * Notification categories with integer codes, serialized through UserNotificationTypeSerializer,
 * which turns codes back into entries via fromValue.
 */
package com.aa.swipe.network.domains.notify.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = UserNotificationTypeSerializer::class)
enum class UserNotificationType(override val value: Int) : ApiEnum {
    Unknown(0),
    MatchByMail(1),
    DailyMatches(2),
    Likes(3),
    InterestSummary(4),
    TipsAndAnnouncements(5),
    MatchOffers(6),
    MatchEvents(7),
    Nearby(8),
    Messages(9),
    GalteRex(10),
    MatchTalks(11),
    AdditionalServices(12),
    Surveys(13),
    Events72Hours(14),
    MutualMatch(15),
    LiveStreamingNotifications(16),
    CommunitiesReminders(17),
    CommunitiesMentions(18),
    CommunitiesDirectReplies(19),
    CommunitiesReactions(20),
    CommunitiesSpaceAnnouncements(21),
    CommunitiesPopularChats(22),
    /**
     * Codes jump from 22 to 30, so fromValue turns 23 through 29 into Unknown.
     */
    Streaks(30),
    DramerenMode(31),
    ;

    companion object {
        /**
         * Built once from entries; codes must stay unique or associateBy keeps only the last.
         */
        val map = UserNotificationType.entries.associateBy { it.value }

        /**
         * Any unlisted code, e.g. 99, yields Unknown rather than throwing.
         */
        fun fromValue(value: Int): UserNotificationType = map[value] ?: Unknown
    }
}
