package com.aa.swipe.push

import android.content.Context

import com.aa.swipe.model.PushMessage

interface PushHandler {

    /**
     * The context may be null, so handlers must cope without it.
     */
    fun handlePush(context: Context?, message: PushMessage)
}
