/*
 * Callbacks that notification stages use to get their parent view and the current notification,
 * load the user photo and report success.
 */
package com.aa.swipe.realtime

import android.view.ViewGroup
import android.widget.ImageView

interface NotificationDelegate {
    fun getParentView(): ViewGroup
    val notification: RtnNotification?
    fun loadUserPhoto(view: ImageView, userPhotoResId: Int?, userPhotoUri: String?)
    fun onSuccess()
}
