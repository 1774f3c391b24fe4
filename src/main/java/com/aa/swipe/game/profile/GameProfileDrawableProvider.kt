/*
 * Gives the yes and no drawable resources for a profile list.
 */
package com.aa.swipe.game.profile

import androidx.annotation.DrawableRes

interface GameProfileDrawableProvider {

    @get:DrawableRes
    val yesRes: Int
    @get:DrawableRes
    val noRes: Int

}
