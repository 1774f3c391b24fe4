/*
 * Notification stages form a chain through child, each stage owning one view. attach and hide act
 * on this stage first and then recurse down to the last child, so calling them on the head covers
 * the whole chain.
 */
package com.aa.swipe.realtime

import android.content.Context
import android.view.View

abstract class NotificationStage(val child: NotificationStage?) {
    /**
     * Only attach sets this, so it stays null until then.
     */
    var view: View? = null
        private set

    fun attach(context: Context, delegate: NotificationDelegate) {
        view = createView(context, delegate)
        child?.attach(context, delegate)
    }

    abstract fun bind(
        title: String?,
        body: String?,
        background: Int?,
        userPhotoResId: Int?,
        userPhotoUri: String?,
        clipToCircle: Boolean,
        bypassImageLoader: Boolean,
        delegate: NotificationDelegate
    )

    abstract fun createView(context: Context, delegate: NotificationDelegate): View

    fun hide() {
        view?.visibility = View.GONE
        child?.hide()
    }
}
