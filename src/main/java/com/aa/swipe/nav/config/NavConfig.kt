package com.aa.swipe.nav.config

/**
 * The nav layout a NavConfigSource emits: the items in order, the id of the item selected by
 * default, where the bar sits and how screens change.
 */
data class NavConfig(
    val defaultItem: Int,
    val navPosition: NavPosition,
    val animType: NavAnimType,
    val changeStatusbarColor: Boolean,
    val items: List<NavItemOptions>,
    val phoenixPhase1Enabled: Boolean,
)
