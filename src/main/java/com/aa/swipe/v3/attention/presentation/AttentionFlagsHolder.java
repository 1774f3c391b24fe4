/*
 * Non-instantiable holder for one static flag check with a hard-coded result.
 */
package com.aa.swipe.v3.attention.presentation;

public final class AttentionFlagsHolder {

    private AttentionFlagsHolder() {
    }

    /**
     * @return always {@code true}
     */
    public static boolean isEnabled() {
        return true;
    }
}
