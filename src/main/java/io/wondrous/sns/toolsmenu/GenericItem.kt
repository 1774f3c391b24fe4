/*
 * Base for menu entries shown as a title string resource and an icon drawable, opening a
 * navigation route, with a quantity that defaults to zero.
 */
package io.wondrous.sns.toolsmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

open class GenericItem(
    @StringRes val titleStringResource: Int,
    @DrawableRes val iconDrawableResource: Int,
    val navigationRoute: NavigationRoute,
    val quantity: Int = 0
) : ToolsMenuItem()
