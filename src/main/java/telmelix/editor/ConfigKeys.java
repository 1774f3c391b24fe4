/*
 * Holds a single public, mutable static string key that any code may reassign.
 */
package telmelix.editor;

public final class ConfigKeys {
    public static String configKey = "Th.x1";
}
