/*
 * Takes the user id carried in the incoming intent and, when it is non-empty, asks the
 * interactions service to mark it viewed with the current time as the viewed date. The request
 * runs on the compute coroutine scope, and whether it succeeded is logged.
 */
package com.aa.swipe.push.message

import android.content.Intent
import android.text.TextUtils
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.service.InteractionsService
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Date
import javax.inject.Inject

class MessageNotificationDismissService :
    MessageNotificationDismissServiceBase(MessageNotificationDismissService::class.java.name) {

    @Inject
    lateinit var interactionsService: InteractionsService

    @Inject
    lateinit var scopeManager: CoroutineScopeProvider

    override fun onHandleIntent(intent: Intent?) {
        val userId = intent!!.getStringExtra(KEY_DISMISS_USER_ID)

        // A null or empty id skips the request entirely, so inside the coroutine `userId ?: ""`
        // only satisfies the nullable type.
        if (!TextUtils.isEmpty(userId)) {
            // The request is launched and not awaited, so onHandleIntent returns right after
            // starting it.
            scopeManager.computeScope.launch {
                // Do in the background
                interactionsService.markAsViewed(
                    dto = MarkAsViewedDto(
                        userId = userId ?: "",
                        viewedDate = Date()
                    )
                ).let {
                    Logger.error("SwipeApplication", "Thread marked as read: ${it.isSuccessful}")
                }
            }
        }
    }

    companion object {
        /**
         * The sender must put the user id extra under this key, or the request is skipped.
         */
        const val KEY_DISMISS_USER_ID: String = "keyUserId"
    }
}
