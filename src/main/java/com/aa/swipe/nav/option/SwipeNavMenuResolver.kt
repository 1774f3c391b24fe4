/*
 * Supplies the default destination order and maps a numeric id back to its destination singleton.
 */
package com.aa.swipe.nav.option

class SwipeNavMenuResolver : NavMenuResolver {
    override val defaultOrder: List<SwipeNavMenuOption> = listOf(
        SwipeNavMenuOption.Profile,
        SwipeNavMenuOption.Swiper,
        SwipeNavMenuOption.Swly,
        SwipeNavMenuOption.Connection,
    )

    /**
     * Ids are matched in branch order, so they must stay distinct; any id that matches no
     * destination returns null.
     */
    override fun getFor(id: Int): SwipeNavMenuOption? {
        return when (id) {
            SwipeNavMenuOption.Profile.id -> SwipeNavMenuOption.Profile
            SwipeNavMenuOption.Swiper.id -> SwipeNavMenuOption.Swiper
            SwipeNavMenuOption.Swly.id -> SwipeNavMenuOption.Swly
            SwipeNavMenuOption.Connection.id -> SwipeNavMenuOption.Connection
            else -> null
        }
    }
}
