/*
 * Same string as AnalyticsClassNames.className, in a separate public, mutable static field.
 */
package app.constants;

public final class ModuleClassNames {
  public static String className = "yj.b";
}
