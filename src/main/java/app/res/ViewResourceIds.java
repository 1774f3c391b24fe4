/*
 * Exposes the single compile-time int constant resourceId, which the compiler inlines at each use.
 */
package app.res;

public final class ViewResourceIds {

    public static final int resourceId = 2131362677;
}
