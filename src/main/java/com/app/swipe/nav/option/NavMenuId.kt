package com.app.swipe.nav.option

import com.aa.swipe.nav.option.NavMenuOptionConstants

/**
 * The menu ids of the nav items; [value] is the item's id, so values stay distinct. The legacy
 * tabs keep the ids of NavMenuOptionConstants.
 */
enum class NavMenuId(val value: Int) {
    Profile(NavMenuOptionConstants.profileId),
    Swiper(NavMenuOptionConstants.swiperId),
    SWLY(NavMenuOptionConstants.swlyId),
    Connections(NavMenuOptionConstants.connectionId),
    Inbox(55),
    Spotlight(66),
    Discovery(77),
    LikesYou(88),
    EvveTra(99),
    Events(100),
    LiveStreaming(NavMenuOptionConstants.liveStreamingId),
}
