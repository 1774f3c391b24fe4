package com.meetme.broadcast.data.tokens

public sealed class ChannelToken {
    public abstract val isValid: Boolean

    /**
     * A [ChannelToken] implementation that stubs out all token logic. With this
     * implementation, the [isValid] check will always return `false`
     */
    public object DISABLED : ChannelToken() {
        /**
         * Always false, so a getToken that filters on isValid never returns DISABLED, even when it
         * is stored.
         */
        private val enabled: Boolean = false

        override val isValid: Boolean
            get() = enabled
    }
}
