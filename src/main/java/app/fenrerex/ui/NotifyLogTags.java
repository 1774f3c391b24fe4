package app.fenrerex.ui;

/**
 * Holds the class name "Oj.b" as a string value.
 */
public final class NotifyLogTags {

    /**
     * Not final, so callers may reassign it. PushLogTags keeps an independent copy.
     */
    public static String tag = "Oj.b";
}
