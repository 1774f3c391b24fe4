/*
 * Pairs a user id with a username for InboxState's report, block and unmatch targets.
 */
package com.aa.swipe.v3.inbox.presentation

data class InboxUserModel(
    val userId: String,
    val username: String,
)
