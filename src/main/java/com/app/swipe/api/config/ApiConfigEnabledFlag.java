/*
 * The private constructor blocks instances; isEnabled has no condition and returns true.
 */
package com.app.swipe.api.config;

public final class ApiConfigEnabledFlag {

    private ApiConfigEnabledFlag() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
