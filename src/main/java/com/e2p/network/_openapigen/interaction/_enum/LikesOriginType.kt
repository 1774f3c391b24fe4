/*
 * Gives each like origin a fixed int code to travel as, e.g. Profile is sent and read as 4; the
 * nested Serializer, named in the annotation, delegates to IntEnumSerializer and yields a nullable
 * LikesOriginType.
 */
package com.e2p.network._openapigen.interaction._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.LikesOriginType.
 */
@Serializable(with = LikesOriginType.Serializer::class)
enum class LikesOriginType(override val value: Int) : IntEnum {
    /**
     * Codes 0 to 30 run in order without gaps, so changing any number here changes what that entry
     * is sent as.
     */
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
    /**
     * From here the codes start at 1001 rather than following on from 30.
     */
    Swiper(1001),
    Swly(1002),
    SwlyProfile(1003),
    StickerSearch(1004),
    Spotlight(1005),
    SwlyALC(1006),
    SwiperSocial(1007),
    DordaRia(1008),
    /**
     * No entry has codes 1009 to 1012.
     */
    DramerenForYou(1013),
    DramerenSearch(1014),
    EventChat(1100);

    /**
     * The Serializer is typed as nullable LikesOriginType?, so fields using it must allow null.
     */
    object Serializer : KSerializer<LikesOriginType?> by IntEnumSerializer.serializer<LikesOriginType>()
}
