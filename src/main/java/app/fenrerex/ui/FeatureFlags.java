/*
 * Feature gate whose isEnabled check always returns true, reading no state.
 */
package app.fenrerex.ui;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
