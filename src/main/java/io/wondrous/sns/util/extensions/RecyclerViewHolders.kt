/*
 * Shortcuts that let a view holder read strings and colors through its item view's context.
 */
package io.wondrous.sns.util.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

fun RecyclerView.ViewHolder.getString(@StringRes stringResId: Int): String = context.getString(stringResId)

/**
 * ContextCompat resolves the color against the context's theme on API levels that support themed
 * colors.
 */
fun RecyclerView.ViewHolder.getColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

fun RecyclerView.ViewHolder.getString(@StringRes id: Int, vararg formatArgs: Any?): String {
    return context.getString(id, *formatArgs)
}
