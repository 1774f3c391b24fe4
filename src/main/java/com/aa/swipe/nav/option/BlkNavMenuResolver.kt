/*
 * Supplies a fixed five-option order that includes live streaming, and maps a numeric id back to
 * one of those options.
 */
package com.aa.swipe.nav.option

class BlkNavMenuResolver : NavMenuResolver {
    override val defaultOrder: List<SwipeNavMenuOption>
        get() = buildList {
            add(SwipeNavMenuOption.Profile)
            add(SwipeNavMenuOption.Swiper)
            add(SwipeNavMenuOption.Swly)
            add(SnsLiveNavMenuOption.LiveStreaming)
            add(SwipeNavMenuOption.Connection)
        }

    /**
     * Any id that matches none of the five listed options' ids gives null.
     */
    override fun getFor(id: Int): SwipeNavMenuOption? = when (id) {
        SwipeNavMenuOption.Profile.id -> SwipeNavMenuOption.Profile
        SwipeNavMenuOption.Swiper.id -> SwipeNavMenuOption.Swiper
        SwipeNavMenuOption.Swly.id -> SwipeNavMenuOption.Swly
        SnsLiveNavMenuOption.LiveStreaming.id -> SnsLiveNavMenuOption.LiveStreaming
        SwipeNavMenuOption.Connection.id -> SwipeNavMenuOption.Connection
        else -> null
    }
}
