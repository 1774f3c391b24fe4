package com.aa.swipe.v3.sentencebuilder.domain.usecase

/**
 * A condition evaluated on demand.
 */
fun interface Condition {
    /**
     * As a fun interface, a lambda such as Condition { flag } implements it.
     */
    operator fun invoke(): Boolean
}
