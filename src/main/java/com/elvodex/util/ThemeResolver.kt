package com.elvodex.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/**
 * Theme look-ups. No file held it; written from its caller (ReportDialogFragment).
 */
object ThemeResolver {
    /** The colour resource the theme gives attr, or fallback when the theme sets none. */
    @ColorRes
    fun resolveColor(context: Context, @AttrRes attr: Int, @ColorRes fallback: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) value.resourceId else fallback
    }
}
