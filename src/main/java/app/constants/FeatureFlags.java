/*
 * isEnabled always returns true; no condition or state is read.
 */
package app.constants;

public final class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
