/*
 * Lists notification setting categories as an enum serialized as integer codes 1 through 31, with
 * no gaps, via NotificationSettingTypeIntSerializer. The wire form is each entry's value, not its
 * ordinal. Reordering entries changes nothing that is sent, but changing a number changes which
 * entry a received code decodes to.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = NotificationSettingType.Serializer::class)
public enum class NotificationSettingType(public override val value: Int) : IntEnum {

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

    ProductFeaturesAndUpdates(23),

    GeneralAnnouncements(24),

    MiaMatchmaker(25),

    RushHour(26),

    NewVisitReceived(27),

    PromotionalOfferMatchGroup(28),

    PromotionalOfferPartners(29),

    Streaks(30),

    DramerenMode(31);

    internal object Serializer : KSerializer<NotificationSettingType?> by NotificationSettingTypeIntSerializer()
}
