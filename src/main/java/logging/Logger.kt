/*
 * Gives the app one logging entry point on top of Timber. The companion's static calls either log
 * untagged through Timber directly or get a tagged tree for a single call, and Tagged does the
 * same with a fixed tag. None of them print anything until init has planted a tree. The many
 * aliases only pick a level and pass the message on, turning CharSequence into String.
 */
package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import timber.log.Timber

/**
 * The companion's functions with these same signatures are static and do not implement this
 * interface.
 */
interface Logger {
    fun verbose(
        tag: CharSequence,
        message: CharSequence,
    )

    fun debug(
        tag: CharSequence,
        message: CharSequence,
    )

    fun error(
        tag: CharSequence,
        error: Throwable,
        message: CharSequence,
    )

    fun info(
        tag: CharSequence,
        message: CharSequence,
    )

    /**
     * The static calls the app makes on Logger; each goes to Timber, under the tag when one is given.
     */
    companion object {
        /** Starts the app's logging: in a debuggable build every level also goes to logcat. */
        fun init(context: Context) {
            // Masking flags with FLAG_DEBUGGABLE gives non-zero only for debuggable builds; other
            // builds plant nothing, so Timber drops every message. Each call plants another
            // DebugTree, so calling init twice prints every line twice.
            if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) Timber.plant(Timber.DebugTree())
        }

        // Timber.tag sets the tag only for the next log call on the current thread, so the
        // returned tree must be used at once, as each caller here does.
        private fun tree(tag: CharSequence?): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag.toString())

        fun verbose(message: String) = Timber.v(message)
        fun verbose(tag: CharSequence, message: CharSequence) = tree(tag).v(message.toString())

        fun debug(message: String) = Timber.d(message)
        fun debug(tag: CharSequence, message: CharSequence) = tree(tag).d(message.toString())
        fun d(throwable: Throwable?, message: String?) = Timber.d(throwable, message)
        // Despite its short name among the debug calls, e resolves to error(tag, message) and logs
        // at error level.
        fun e(tag: CharSequence, message: CharSequence) = error(tag, message)
        fun debug(throwable: Throwable, message: String) = Timber.d(throwable, message)

        // log writes at debug level, the same as debug.
        fun log(message: String?) = Timber.d(message)
        fun log(tag: CharSequence, message: CharSequence?) = tree(tag).d(message?.toString())

        fun info(message: String) = Timber.i(message)
        fun info(tag: CharSequence, message: CharSequence?) = tree(tag).i(message?.toString())
        fun logInfo(tag: CharSequence, message: CharSequence) = info(tag, message)

        fun warn(message: String) = Timber.w(message)
        fun warn(tag: CharSequence, message: CharSequence) = tree(tag).w(message.toString())
        fun warn(throwable: Throwable, message: String) = Timber.w(throwable, message)
        fun warn(tag: CharSequence, throwable: Throwable?, message: CharSequence) = tree(tag).w(throwable, message.toString())
        fun logWarning(tag: CharSequence, throwable: Throwable?, message: CharSequence) = warn(tag, throwable, message)

        fun error(message: String?) = Timber.e(message)
        fun error(throwable: Throwable) = Timber.e(throwable)
        fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)
        fun error(tag: CharSequence, message: CharSequence) = tree(tag).e(message.toString())
        fun error(tag: CharSequence, throwable: Throwable?, message: CharSequence) = tree(tag).e(throwable, message.toString())

        fun logError(message: String) = error(message)
        fun logError(throwable: Throwable) = error(throwable)
        fun logError(tag: CharSequence, message: CharSequence) = error(tag, message)
        fun logError(tag: CharSequence, throwable: Throwable?, message: CharSequence) = error(tag, throwable, message)

        fun logException(throwable: Throwable) = error(throwable)
        fun logException(tag: CharSequence, throwable: Throwable?, message: CharSequence) = error(tag, throwable, message)
        fun logThrowable(throwable: Throwable) = error(throwable)
        fun exception(throwable: Throwable, message: String) = error(throwable, message)

        /** A logger bound to [tag], for chained calls such as `Logger.tag(TAG).info(...)`. */
        fun tag(tag: String): Tagged = Tagged(tag)
    }

    /**
     * The tag is set again on every call because a Timber tag lasts for one message only.
     */
    class Tagged(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun info(message: String) = Timber.tag(tag).i(message)
        fun error(message: String) = Timber.tag(tag).e(message)
        fun error(throwable: Throwable) = Timber.tag(tag).e(throwable)
        fun logException(throwable: Throwable) = Timber.tag(tag).e(throwable)
    }
}
