/*
 * Toggle check that always answers true; isEnabled reads no state or input.
 */
package app.toggles;

public final class ToggleFlags {

    public static boolean isEnabled() {
        return true;
    }
}
