package com.meetme.util.android

/**
 * Argument and view checks of the live module's views.
 */
object ViewGuards {

    /** The value itself; throws NullPointerException for null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    /** Views are removed only on the main thread; a removal from any other thread throws. */
    @JvmStatic
    fun guard() {
        check(ThreadUtils.isMainThread()) { "Views can only be removed on the main thread" }
    }
}
