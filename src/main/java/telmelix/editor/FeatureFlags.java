/*
 * Reports a flag that is always on, since isEnabled unconditionally returns true.
 */
package telmelix.editor;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
