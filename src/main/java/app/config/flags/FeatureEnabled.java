package app.config.flags;

/**
 * Simple flag class.
 */
public final class FeatureEnabled {
  /**
   * @return always true
   */
  public static boolean isEnabled() {
    // No condition is read; callers always take the enabled branch.
    return true;
  }
}
