package com.aa.swipe.ui

import android.content.Context

/**
 * Screen sizes in pixels, from the context's display metrics.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density

    /**
     * A dimension resource, in whole pixels.
     */
    @JvmStatic
    fun getDimension(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = Math.round(dp * getScreenDensity(context))
}
