/*
 * Groups the id and name constants for each menu entry; every id here is distinct, so id-based
 * lookup and selection checks can tell entries apart.
 */
package com.aa.swipe.nav.option

object NavMenuOptionConstants {

    const val profileId: Int = 11
    const val profileName: String = "Profile"

    const val swiperId: Int = 22
    const val swiperName: String = "Swiper"

    const val swlyId: Int = 33
    const val swlyName: String = "SWLY"

    const val connectionId: Int = 44
    const val connectionName: String = "Connections"

    const val liveStreamingId : Int = 111
    const val liveStreamingName : String = "LiveStreaming"
}
