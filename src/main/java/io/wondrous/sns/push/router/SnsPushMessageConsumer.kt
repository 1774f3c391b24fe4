package io.wondrous.sns.push.router

interface SnsPushMessageConsumer {

    /**
     *
     * @param message the [SnsPushMessage] to route
     * @return true if the message has been consumed, false otherwise.
     */
    fun onMessageReceived(message: SnsPushMessage): Boolean

    companion object {

        /**
         * Never consumes anything, because it always returns false, so callers treat every message
         * as unhandled.
         */
        val None: SnsPushMessageConsumer = object : SnsPushMessageConsumer {

            override fun onMessageReceived(message: SnsPushMessage): Boolean {
                return false
            }

        }

    }

}
