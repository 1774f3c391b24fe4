package com.meetme.util.android

import android.os.Looper

/**
 * Checks which thread the caller runs on.
 */
object ThreadUtils {

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun isOnMainThread(): Boolean = isMainThread()
}
