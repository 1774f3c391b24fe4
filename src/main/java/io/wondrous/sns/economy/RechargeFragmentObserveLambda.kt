package io.wondrous.sns.economy

import androidx.core.util.Consumer

/**
 * Passes each observed value, which must not be null, on to the wrapped consumer.
 */
private class RechargeFragmentObserveLambda(val consumer: Consumer<Any>) : (Any?) -> Unit {
    /**
     * A null value throws NullPointerException here and never reaches the consumer.
     */
    override fun invoke(o: Any?) = consumer.accept(o!!)
}
