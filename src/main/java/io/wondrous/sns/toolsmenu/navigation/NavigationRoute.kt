/*
 * Lists the fixed destinations that tools-menu items can open, one singleton per destination. Each
 * carries an optional name for tracking, and routes are compared by identity. VipStatusViewHolder
 * sends VIP with its clicks.
 */
package io.wondrous.sns.toolsmenu.navigation

sealed class NavigationRoute(val trackingName: String? = null) {

    object VIP : NavigationRoute("vip")
    object ITEMS : NavigationRoute("items")

    object VIEWER_LEVEL : NavigationRoute("viewerLevel")
    object STREAMER_RANK : NavigationRoute("streamerRank")
    object MY_USER_ID : NavigationRoute("myUserId")
    object MY_DETAILS : NavigationRoute("myDetails")
    object SOCIAL_MEDIA : NavigationRoute("socialMedia")
    object STREAMER_HISTORY : NavigationRoute("streamerHistory")
    /**
     * The tracking names of DIAMONDS and FANS do not follow the object names; they carry a
     * streamerStats prefix.
     */
    object DIAMONDS : NavigationRoute("streamerStatsDiamonds")
    object CHALLENGES : NavigationRoute("challenges")
    object SCHEDULE_SHOW : NavigationRoute("scheduleShow")
    object TOP_GIFTERS : NavigationRoute("topGifters")
    object FANS : NavigationRoute("streamerStatsFans")
    object BLOCK_LIST : NavigationRoute("blockList")
    object BOUNCERS : NavigationRoute("bouncers")
    object FAVORITES : NavigationRoute("favorites")
    object SEND_FEEDBACK : NavigationRoute("sendFeedback")
    object OVERFLOW : NavigationRoute("more")
    /**
     * These two rely on the default, so their trackingName is null and callers must handle that.
     */
    object PARTNER_POLICY: NavigationRoute()
    object TERMS_OF_SERVICE: NavigationRoute()

}
