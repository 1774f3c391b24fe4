/*
 * Suspending contract that sends a message to a matched user and returns a Boolean.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

interface MatchMessageUseCase {
    suspend fun sendMatchMessage(matchedUserId: String, message: String): Boolean
}
