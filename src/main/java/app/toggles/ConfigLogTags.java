package app.toggles;

/**
 * Holds the class name "Ok.a" as a string value.
 */
public final class ConfigLogTags {

    /**
     * Not final, so callers may reassign it. RegistryLogTags keeps an independent copy.
     */
    public static String tag = "Ok.a";
}
