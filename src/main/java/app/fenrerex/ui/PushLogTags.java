package app.fenrerex.ui;

/**
 * Holds the class name "Oj.b" as a string value.
 */
public final class PushLogTags {

    /**
     * Not final, so callers may reassign it. NotifyLogTags keeps an independent copy.
     */
    public static String tag = "Oj.b";
}
