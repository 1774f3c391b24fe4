/*
 * Lists the integer origin codes a message can carry and maps them to enum entries, with fromValue
 * as the decoding lookup. The codes run 0 to 90 without gaps and then jump to a sparse range of
 * 1001, 1002, 1004, 1013 and 1014. Lookups go through a map built once from the entries, so any
 * code outside the list resolves to Default.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = MessageOriginTypeSerializer::class)
@Suppress("EnumNaming", "EnumEntryName")
enum class MessageOriginType(override val value: Int) : ApiEnum {
    Default(value = 0),
    ProfileStoryComment(value = 1),
    PhotoComment(value = 2),
    PhotoLike(value = 3),
    Daily5(value = 4),
    Profile(value = 5),
    ProfileHistory(value = 6),
    Vip(value = 7),
    DateIdea(value = 8),
    WinkEmail(value = 9),
    MyFavorites(value = 10),
    Games(value = 11),
    DailyMatchCarpetBomb(value = 12),
    Newsfeed(value = 13),
    Events(value = 14),
    MiniGame(value = 15),
    CallMeMaybe(value = 16),
    ProfileBar(value = 17),
    WinkNudge(value = 18),
    WinksRedesign(value = 19),
    ProfileRedesign(value = 20),
    FavoritesListPageQuickView(value = 21),
    LikesListPageQuickView(value = 22),
    ViewsListPageQuickView(value = 23),
    MoreLikeThis(value = 24),
    AsyncGameTheirPlay(value = 25),
    AsyncGameComplete(value = 26),
    AsyncGameInPlay(value = 27),
    QuickViewSearch(value = 28),
    PhotoCommentsInline(value = 29),
    CommunitiesInline(value = 30),
    StreamPhotoComment(value = 31),
    IPadLists(value = 32),
    MeetAtStarbucks(value = 33),
    FreeEmailQuickView(value = 34),
    FreeEmailProfile(value = 35),
    AppleWatch(value = 36),
    ExpressMailCustomMessage(value = 37),
    ExpressMailCannedMessage(value = 38),
    /**
     * These two entries are still in the map, so codes 39 and 40 decode to them rather than to
     * Default.
     */
    _NotUsed_ExpressMailCustomMessage(value = 39),
    _NotUsed_ExpressMailCannedMessage(value = 40),
    MatchIQ(value = 41),
    MidDayMatch(value = 42),
    TakeMeOutforVday(value = 43),
    FavoritesNudgeonProfile(value = 44),
    FavoritesNudgeonSearch(value = 45),
    LikesNudgeonProfile(value = 46),
    AreWaitingNudge(value = 47),
    UserHomeLike(value = 48),
    UserHomeWink(value = 49),
    UserHomeFave(value = 50),
    WfmListNudge(value = 51),
    LikesListNudge(value = 52),
    WinksListNudge(value = 53),
    WvmListNudge(value = 54),
    ChatOnProfileDisplay(value = 55),
    CommonalityCannedMessage(value = 56),
    AllListPageProfileView(value = 57),
    LikesListPageProfileView(value = 58),
    WinksListPageProfileView(value = 59),
    FavoritesListPageProfileView(value = 60),
    YesRatingsListPageProfileView(value = 61),
    MoreLikeThisProfileView(value = 62),
    MutualMatchListPageProfileView(value = 63),
    ViewedMeListPageProfileView(value = 64),
    DailyMatchesProfileView(value = 65),
    VenusProfileView(value = 66),
    Search(value = 67),
    SearchProfileView(value = 68),
    MixerProfileView(value = 69),
    ChancesProfileView(value = 70),
    VideoCommentAndroid(value = 71),
    VideoCommentIos(value = 72),
    MobileOnePush(value = 73),
    GiphyAndroid(value = 74),
    GiphyMobi(value = 75),
    GiphyDesktop(value = 76),
    GiphyiOS(value = 77),
    SmartInboxQuickReply(value = 78),
    SuperLikeRFFSetup(value = 79),
    /**
     * This entry's code is 80 and it is separate from Default, whose code is 0; fromValue never
     * returns it for an unknown code.
     */
    Defaultwheninvalidrouteisused(value = 80),
    NewDiscoverSearch(value = 81),
    NewDiscoverRecommended(value = 82),
    NewDiscoverWhatIf(value = 83),
    MutualMatchCelebrationRecommended(value = 84),
    MutualMatchCelebrationWhatIf(value = 85),
    MutualMatchCelebrationProfile(value = 86),
    VibeCheck(value = 87),
    ExpertPicks(value = 88),
    MatchedByUs(value = 89),
    HighlightsProfile(value = 90),
    /**
     * The range jumps from 90 to 1001 here, so codes 91 to 1000 and 1003 all decode to Default.
     */
    Conversation(value = 1001),
    MutualMatch(value = 1002),
    Swiper(value = 1004),
    /**
     * Codes 1005 to 1012 have no entry and decode to Default.
     */
    SwiperDramerenForYou(value = 1013),
    SwiperDramerenMode(value = 1014),
    ;

    companion object {
        /**
         * associateBy keys each entry by its value and would keep only the last entry if two
         * shared a code; every code listed here is distinct.
         */
        val map: Map<Int, MessageOriginType> = values().associateBy { it.value }

        /**
         * Code 0 and any unlisted code, for example 1003, both return Default, so decoding and
         * then reading value gives 0 and the unknown code is lost.
         */
        fun fromValue(value: Int): MessageOriginType = map[value] ?: Default
    }
}
