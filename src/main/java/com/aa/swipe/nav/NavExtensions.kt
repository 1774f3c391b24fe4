/*
 * Picks slide animations for a fragment transaction from the order of the current and target
 * navigation options.
 */
package com.aa.swipe.nav

import androidx.fragment.app.FragmentTransaction
import com.aa.swipe.nav.item.NavItem
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.R

fun FragmentTransaction.applyNavAnimation(
    from: NavMenuOption?,
    to: NavItem<*>
) {
    when (from) {
        // With no current option, the target slides in from the right.
        null -> {
            setCustomAnimations(
                R.anim.main_frag_slide_in_right,
                R.anim.main_frag_slide_out_left
            )
        }
        else -> {
            // Moving to a higher order slides in from the right, as from order 1 to 3. An equal or
            // lower order, as 3 to 3 or 3 to 1, slides in from the left.
            if (to.navItem.order > from.order) {
                setCustomAnimations(
                    R.anim.main_frag_slide_in_right,
                    R.anim.main_frag_slide_out_left
                )
            } else {
                setCustomAnimations(
                    R.anim.main_frag_slide_in_left,
                    R.anim.main_frag_slide_out_right
                )
            }
        }
    }
}
