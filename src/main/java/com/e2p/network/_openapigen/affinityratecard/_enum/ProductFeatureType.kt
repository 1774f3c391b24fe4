/*
 * Enumerates product features, each paired with a fixed integer code. The nested Serializer hands
 * encoding and decoding to ProductFeatureTypeIntSerializer, so the encoded form is the code and
 * unlisted codes decode to null.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
* Enum of Different Features
*/
@Serializable(with = ProductFeatureType.Serializer::class)
enum class ProductFeatureType(override val value: Int): IntEnum {
    /**
     * Code 0 is an ordinary entry, so a zero read from input decodes to Undefined rather than
     * null.
     */
    Undefined(0),
    EmailCommunication(1),
    ActiveProfile(2),
    HighlightedProfile(3),
    DateCoach(4),
    FirstImpressions(5),
    ExpertPicks(6),
    LikesReceived(7),
    PriorityLikes(8),
    EmailReadNotification(9),
    MindFindBindSavings(10),
    PlatinumServicesSavings(11),
    MatchPhone(12),
    MatchMobile(13),
    SugarDaddyEmailToken(14),
    RemoteApplicationEmailToken(15),
    ProfileConsultingStandAloneProduct(16),
    ProfileConsultingSubscriptionRequired(17),
    Platinum(18),
    PlatinumPackageSavings(19),
    ChemistrySubscription(20),
    MatchEventMemberTickets(21),
    MatchEventGuestTicketsMale(22),
    MatchEventGuestTicketsFemale(23),
    ActivationFee(24),
    PremiumBundleSavings(25),
    TopSpot(26),
    Stealth(27),
    ReplyForFree(28),
    PrivateMode(29),
    MatchMe(30),
    LoveToken(31),
    SpeedVerify(32),
    Intuition(33),
    Invisibility(34),
    Magnetism(35),
    SuperStrength(36),
    MatchIQ(37),
    MatchVerification(38),
    GalteRex(39),
    /**
     * Code 40 is skipped, so from here on the ordinal trails the code by one: this entry has
     * ordinal 40 and code 41, and an incoming 40 decodes to null.
     */
    UnlimitedRecommendedStack(41),
    UnlimitedSearch(42),
    UnlimitedInitiations(43),
    Highlights(44),
    AdvancedSeekCriteria(45),
    PaidMemberIndicator(46),
    WhoViewedMe(47),
    Rewind(48),
    PriorityMessaging(49),
    AntiGhosting(50),
    AdvancedFiltering(51),
    AutoBoost(52),
    AdFree(53),
    UnlimitedLikes(54),
    Note(55),
    LikePlus(56),
    Dealbreakers(57),
    UnblockIntros(58),
    SeeAllQuestionAnswers(59),
    SortLikes(60),
    ReadReceiptsUnit(61),
    SeeWhoLikedYouUnit(62),
    LiveStreamingCoin(63),
    DayPass(64);


    /**
     * The delegate is one ProductFeatureTypeIntSerializer instance, built when this object is
     * initialized; the annotation on the enum points serialization here.
     */
    object Serializer : KSerializer<ProductFeatureType?> by ProductFeatureTypeIntSerializer()


}
