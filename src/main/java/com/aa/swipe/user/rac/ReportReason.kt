/*
 * Holds one report option: its icon, its label text and its type string.
 */
package com.aa.swipe.user.rac

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ReportReason(
        @DrawableRes val iconRes: Int,
        @StringRes val descriptionRes: Int,
        val reportType: String
)
