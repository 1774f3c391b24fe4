package com.aa.swipe.push.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the inline reply action built by QuickReplyService.buildReplyAction and hands the
 * intent, with its RemoteInput results and extras, to QuickReplyService as work.
 */
class QuickReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        QuickReplyService.enqueueWork(context, intent)
    }
}
