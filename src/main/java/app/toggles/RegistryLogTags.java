package app.toggles;

/**
 * Holds the class name "Ok.a" as a string value.
 */
public final class RegistryLogTags {

    /**
     * Not final, so callers may reassign it. ConfigLogTags keeps an independent copy.
     */
    public static String tag = "Ok.a";
}
