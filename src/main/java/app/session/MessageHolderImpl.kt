/*
 * Implements the empty MessageHolder, keeping a private CurrentMessagesRepository reference.
 */
package app.session

import app.messaging3.CurrentMessagesRepository

internal class MessageHolderImpl(
    private val currentMessagesRepository: CurrentMessagesRepository,
) : MessageHolder
