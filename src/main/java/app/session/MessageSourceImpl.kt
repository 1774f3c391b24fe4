/*
 * Implements the empty MessageSource, keeping a private CurrentMessagesRepository reference.
 */
package app.session

import app.messaging3.CurrentMessagesRepository

internal class MessageSourceImpl(
    private val currentMessagesRepository: CurrentMessagesRepository,
) : MessageSource
