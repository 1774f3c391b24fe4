/*
 * Holds the background, icon, text resource and colors for one badge, read back only through
 * getters.
 */
package com.aa.swipe.events.view

import app.designtokens2.ColorToken

class BadgeStyle(
    private val background: ColorToken,
    private val iconRes: Int?,
    private val textRes: Int,
    private val iconTint: ColorToken,
    private val textColor: ColorToken,
) {
    fun getBackground(): ColorToken = background

    /**
     * This is the only nullable property, so callers must handle a missing icon resource.
     */
    fun getIconRes(): Int? = iconRes

    fun getIconTint(): ColorToken = iconTint

    fun getTextColor(): ColorToken = textColor

    fun getTextRes(): Int = textRes
}
