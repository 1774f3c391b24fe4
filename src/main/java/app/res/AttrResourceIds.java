/*
 * Holds one compile-time int constant, resourceId, which is inlined wherever it is used.
 */
package app.res;

public final class AttrResourceIds {

    public static final int resourceId = 2130969702;
}
