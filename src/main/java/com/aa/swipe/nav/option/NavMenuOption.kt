/*
 * Describes one navigation entry: its layout, id, name, fragment tag, selection callback and
 * visibility rules.
 */
package com.aa.swipe.nav.option

import android.content.Context
import androidx.annotation.LayoutRes

interface NavMenuOption {

    @get:LayoutRes
    val layoutId: Int

    val id: Int

    val name: String

    val fragmentTag: String

    val onNavItemChanged: (isSelected: Boolean) -> Unit

    val isVisibilityConstant: Boolean

    /**
     * This is mutable; managers overwrite it with the entry's position when building their sorted
     * map.
     */
    var order: Int

    /**
     * Navigation is allowed unless an option overrides this.
     */
    suspend fun isNavigationAllowed(context: Context?): Boolean = true

    val visibilityCheck: () -> Boolean
}
