package com.aa.swipe.user.report;

/**
 * Hard-coded flag: a caller's false branch never runs while this returns true.
 */
public final class ReportFeatureFlag {
    private ReportFeatureFlag() {} // Prevent instantiation

    /**
     * Returns whether the Report RAC implementation is enabled; always true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
