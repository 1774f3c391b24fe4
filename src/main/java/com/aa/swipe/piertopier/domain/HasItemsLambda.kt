/*
 * A suspend predicate that is true exactly when the given message list is non-empty.
 */
package com.aa.swipe.piertopier.domain

import app.mercury2.MercuryMessage

// Lambdas
internal class HasItemsLambda : suspend (List<MercuryMessage>) -> Boolean {
    override suspend fun invoke(messages: List<MercuryMessage>): Boolean = messages.isNotEmpty()
}
