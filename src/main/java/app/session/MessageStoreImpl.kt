/*
 * Implements the empty MessageStore, keeping a private CurrentMessagesRepository reference.
 */
package app.session

import app.messaging3.CurrentMessagesRepository

internal class MessageStoreImpl(
    private val currentMessagesRepository: CurrentMessagesRepository,
) : MessageStore
