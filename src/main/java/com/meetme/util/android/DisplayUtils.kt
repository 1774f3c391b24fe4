package com.meetme.util.android

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Screen sizes and dp conversions. The calls without a context read the system's display metrics.
 */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun toPixels(context: Context, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun toPixels(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getWindowWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getWindowHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int = getStatusBarHeight(Resources.getSystem())

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = getStatusBarHeight(context?.resources ?: Resources.getSystem())

    /** The platform's status_bar_height dimension; 0 where the platform has none. */
    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The platform's rounded_corner_radius dimension (the screen's corners); 0 where the platform has none. */
    @JvmStatic
    fun getCornerRadius(resources: Resources): Int {
        val id = resources.getIdentifier("rounded_corner_radius", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
