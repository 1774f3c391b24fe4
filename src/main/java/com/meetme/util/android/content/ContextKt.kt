@file:JvmName("ContextKt")

package com.meetme.util.android.content

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Returns `true` if the current build was built as [ApplicationInfo.FLAG_DEBUGGABLE]
 */
val Context.isDebuggable: Boolean
    get() = packageHasFlag(ApplicationInfo.FLAG_DEBUGGABLE)

/**
 * Returns `true` if this context package contains the [flag].
 */
fun Context.packageHasFlag(flag: Int): Boolean = packageManager
    .getApplicationInfo(packageName, 0)
    .flags.hasFlag(flag)

/**
 * Friendly helper for checking flags
 */
private infix fun Int.hasFlag(flag: Int): Boolean = this and flag != 0
