/*
 * Holds a public, mutable static string key, set to the same literal as ConfigKeys.configKey.
 */
package telmelix.editor;

public final class LookupKeys {
    public static String lookupKey = "Th.x1";
}
