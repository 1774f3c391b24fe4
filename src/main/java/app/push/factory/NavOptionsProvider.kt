/*
 * Supplies six fixed navigation slots, each a getter that returns a NavItemBase member, with no
 * constructor input or state. The secondary and tertiary slots both return ProfileNavItem.
 */
package app.push.factory

import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuItem

class NavOptionsProvider(

) {
    val primaryNavOption: NavMenuItem
        get() = NavItemBase.ConnectionsNavItem

    val secondaryNavOption: NavMenuItem
        get() = NavItemBase.ProfileNavItem

    val tertiaryNavOption: NavMenuItem
        get() = NavItemBase.ProfileNavItem

    val quaternaryNavOption: NavMenuItem
        get() = NavItemBase.SpotlightNavItem

    val quinaryNavOption: NavMenuItem
        get() = NavItemBase.SwiperNavItem

    val senaryNavOption: NavMenuItem
        get() = NavItemBase.SwlyNavItem

}
