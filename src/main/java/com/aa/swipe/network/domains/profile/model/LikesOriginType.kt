/*
 * Lists the places a like can come from, each with a fixed integer code that
 * LikesOriginTypeSerializer reads and writes. The companion builds a lookup from code to constant
 * once, and fromValue resolves codes through it.
 */
package com.aa.swipe.network.domains.profile.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(LikesOriginTypeSerializer::class)
enum class LikesOriginType(override val value: Int): ApiEnum {
    Default(0),
    PhotoGallery(1),
    Mixer(2),
    PhotoStream(3),
    Profile(4),
    HomeModuleYml(5),
    HeartOnProfile(6),
    ProfileVacuum(7),
    MiniProfile(8),
    ProfileFirstLevel(9),
    ProfileSecondLevel(10),
    DmSecondLevel(11),
    DmFirstLevel(12),
    SearchFirstLevel(13),
    VenusLikes(14),
    OnePushMobile(15),
    OnePushDesktop(16),
    ListTabAllDesktop(17),
    ListTabWinksDesktop(18),
    ListTabLikesDesktop(19),
    ListTabFavesDesktop(20),
    ListTabD5yesDesktop(21),
    ListTabWVMDesktop(22),
    VenusInteractive(23),
    CloseTheLoop(24),
    MissedConnections(25),
    OnexOneSearch(26),
    WhatIf(27),
    ExpertPicks(28),
    HighlightsProfile(29),
    MeetIRL(30),
    Swiper(1001),
    Swly(1002),
    SwlyProfile(1003),
    StickerSearch(1004),
    Spotlight(1005),
    SwlyALC(1006),
    SwiperSocial(1007),
    DordaRia(1008),
    DramerenForYou(1013),
    DramerenSearch(1014),
    EventChat(1100);

    companion object {
        /**
         * Built from values() when the companion initializes. No two constants share a code, so
         * each key maps to one constant. For example, 1013 gives DramerenForYou, and 1009 has no
         * entry.
         */
        val map = values().associateBy(LikesOriginType::value)

        // Unknown values fall back to Default
        fun fromValue(value: Int) = map[value] ?: Default
    }
}
