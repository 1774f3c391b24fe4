package io.wondrous.sns.push.router

/**
 * Adapts a push payload of type T into the common SnsPushMessage form.
 */
interface SnsPushMessageConverter<T> {

    /**
     *
     * @return the [SnsPushMessage] represented by the given push payload.
     */
    fun convertMessage(message: T): SnsPushMessage

}
