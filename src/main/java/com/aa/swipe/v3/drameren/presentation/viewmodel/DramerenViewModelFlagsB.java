/*
 * Non-instantiable holder for one constant static flag check.
 */
package com.aa.swipe.v3.drameren.presentation.viewmodel;

public final class DramerenViewModelFlagsB {

    private DramerenViewModelFlagsB() {}

    /**
     * @return always {@code true}
     */
    public static boolean isEnabled() { return true; }
}
