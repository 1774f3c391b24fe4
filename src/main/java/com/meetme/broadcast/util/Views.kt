/*
 * Schedules and cancels the removal of a view from its parent on the view's message queue, keeping
 * the pending Runnable in a view tag so cancelPostRemove can find it and unpost it.
 */
@file:JvmName("Views")

package com.meetme.broadcast.util

import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R

/**
 * Cancels a removal posted by [postRemove]
 */
fun cancelPostRemove(view: View?) {
    if (view == null) return

    val key = R.id.broadcast_view_postremove
    val postRemove = (view.getTag(key) as? Runnable)
    if (postRemove != null) {
        view.removeCallbacks(postRemove)
        view.setTag(key, null)
    }
}

/**
 * Posts the removal of the view from its parent layout
 */
fun postRemove(view: View?) {
    if(view == null) return

    val key = R.id.broadcast_view_postremove
    val parent = view?.parent as? ViewGroup
    if (parent != null) {
        val postRemove = Runnable {
            parent?.removeView(view)
            // Clearing the tag means it holds a Runnable only while a removal is still pending.
            view?.setTag(key, null)
        }

        view.setTag(key, postRemove)
        view.post(postRemove)
    }
}
