package com.aa.swipe.push

import android.content.Context
import android.content.Intent

import com.aa.swipe.model.PushMessage

interface PushHandler {

    /**
     * The context may be null, so handlers must cope without it.
     */
    fun handlePush(context: Context?, message: PushMessage)

    /**
     * Handles the intent an activity was opened with from this handler's notification.
     */
    fun handleIntent(context: Context, intent: Intent?)
}
