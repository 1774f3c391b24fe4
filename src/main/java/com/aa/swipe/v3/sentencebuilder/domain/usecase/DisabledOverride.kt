/*
 * A Condition that always returns false when invoked.
 */
package com.aa.swipe.v3.sentencebuilder.domain.usecase

class DisabledOverride : Condition {
    override fun invoke(): Boolean = false
}
