/*
 * Holds one class-name string in a public, mutable static field.
 */
package app.constants;

public final class AnalyticsClassNames {
  public static String className = "yj.b";
}
