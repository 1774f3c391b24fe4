/*
 * Holds one process-wide Logger, created lazily or set once, and defines the leveled logging calls
 * its subclasses implement. get and set both synchronize on LOCK. set installs a logger only while
 * none exists, and get falls back to a LogcatLogger at Log.DEBUG, so set must run before the first
 * get to take effect. LogcatLogger forwards each call to android.util.Log only when its stored
 * level is at or below that call's priority.
 */
package app.work.runtime;

import android.util.Log;

public abstract class Logger {
    public static final int MAX_TAG_LENGTH = 20;

    public static final Object LOCK = new Object();
    public static volatile Logger instance = null;

    /**
     * The level argument is not kept here; LogcatLogger stores its own copy in mLogLevel.
     */
    public Logger(int loggingLevel) {
    }

    /**
     * Retrieve the current Logger instance.
     *
     * @return The current {@link Logger}
     */
    public static Logger get() {
        synchronized (LOCK) {
            if (instance == null) {
                // The default drops verbose output: Log.DEBUG is 3, and verbose only passes when
                // the level is at most Log.VERBOSE, which is 2.
                instance = new LogcatLogger(Log.DEBUG);
            }
            return instance;
        }
    }

    /**
     * Sets the {@link Logger} if none has been set yet.
     *
     * @param logger The custom {@link Logger} to use.
     */
    public static void set(Logger logger) {
        synchronized (LOCK) {
            // A second set call, or one made after get has created the default, leaves the
            // existing logger in place.
            if (instance == null) {
                instance = logger;
            }
        }
    }

    // Prefixes the name with "WM-", keeping at most MAX_TAG_LENGTH characters of it
    public static String makeLogTag(String name) {
        int nameLength = name.length();
        // A capacity of 23 fits the three-character prefix plus MAX_TAG_LENGTH characters, which
        // is the longest tag this method can return.
        StringBuilder tag = new StringBuilder(23);
        tag.append("WM-");

        // A 25-character name keeps only its first 20 characters, giving a 23-character tag. A
        // shorter name is appended whole, an empty one yields just "WM-", and a null name throws a
        // NullPointerException at length().
        if (nameLength >= MAX_TAG_LENGTH) {
            tag.append(name.substring(0, MAX_TAG_LENGTH));
        } else {
            tag.append(name);
        }

        return tag.toString();
    }

    public abstract void debug(String tag, String message);

    public abstract void debug(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void info(String tag, String message, Throwable throwable);

    public abstract void warning(String tag, String message);

    public abstract void warning(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);

    public abstract void error(String tag, String message, Throwable throwable);

    public abstract void verbose(String tag, String message);

    /**
     * Logcat implementation of Logger.
     */

    public static class LogcatLogger extends Logger {

        public LogcatLogger(int loggingLevel) {
            super(loggingLevel);
            // The level is stored here because the base constructor discards it.
            mLogLevel = loggingLevel;
        }

        public final int mLogLevel;

        @Override
        public void debug(String tag, String message) {
            if (mLogLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String tag,
                String message,
                Throwable throwable) {
            if (mLogLevel <= Log.DEBUG) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (mLogLevel <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String tag,
                String message,
                Throwable throwable) {
            if (mLogLevel <= Log.INFO) {
                Log.i(tag, message, throwable);
            }
        }

        @Override
        public void warning(String tag, String message) {
            // For a logger at Log.WARN (5), warning and error calls reach Logcat, while info (4),
            // debug and verbose are dropped.
            if (mLogLevel <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message, Throwable throwable) {
            if (mLogLevel <= Log.WARN) {
                Log.w(tag, message, throwable);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (mLogLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            if (mLogLevel <= Log.ERROR) {
                Log.e(tag, message, throwable);
            }
        }

        @Override
        public void verbose(String tag, String message) {
            if (mLogLevel <= Log.VERBOSE) {
                Log.v(tag, message);
            }
        }

    }
}
