package app.push.factory

import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuItem

/**
 * Takes no inputs; every option is a fixed NavItemBase value.
 */
class NavOptionsProvider(

) {
    val primaryNavOption: NavMenuItem
        get() = NavItemBase.CONNECTIONS

    /**
     * Secondary and tertiary both return PROFILE.
     */
    val secondaryNavOption: NavMenuItem
        get() = NavItemBase.PROFILE

    val tertiaryNavOption: NavMenuItem
        get() = NavItemBase.PROFILE

    val quaternaryNavOption: NavMenuItem
        get() = NavItemBase.SPOTLIGHTS

    val quinaryNavOption: NavMenuItem
        get() = NavItemBase.SWIPE

    val senaryNavOption: NavMenuItem
        get() = NavItemBase.SWLY

}
