/*
 * Holds a public, mutable static tag string, assigned in a static initializer.
 */
package app.config.flags;

public final class DebugTagHolder {

  public static String tag;

  static {
    tag = "uj.b";
  }
}
