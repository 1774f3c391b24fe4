/*
 * Checks an SDK level against 31 inclusive: 31 gives true, 30 false.
 */
package app.telmelix

fun isAtLeastSdk31(sdkInt: Int): Boolean {
    return sdkInt >= 31
}
