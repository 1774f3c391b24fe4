/*
 * Walks a Context's ContextWrapper chain through baseContext to find the hosting Activity, or
 * null.
 */
package com.aa.swipe.v3.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Context.finishActivity() = findActivity()?.finish()
/**
 * Null when no Activity is found or it is not a FragmentActivity.
 */
fun Context.findFragmentActivity() = findActivity() as? FragmentActivity
