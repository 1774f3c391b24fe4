package com.aa.swipe.user.report;

/**
 * Returns true like ReportFeatureFlag, so a false branch never runs.
 */
public final class ReportFeatureFlagV2 {
    private ReportFeatureFlagV2() {} // Prevent instantiation

    /**
     * Returns whether the Report RAC implementation is enabled; always true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
