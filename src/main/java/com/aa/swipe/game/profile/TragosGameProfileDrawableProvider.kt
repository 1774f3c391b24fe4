/*
 * Supplies one fixed yes drawable and one fixed no drawable for profile lists.
 */
package com.aa.swipe.game.profile

import com.aa.swipe.R

class TragosGameProfileDrawableProvider : GameProfileDrawableProvider {
    override val yesRes = R.drawable.tragos_profile_yes
    override val noRes = R.drawable.tragos_profile_no
}
