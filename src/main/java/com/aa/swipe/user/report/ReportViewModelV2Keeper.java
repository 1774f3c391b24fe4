/*
 * Holds a static ReportViewModelV2 field together with the public string lazyClassKeyName.
 */
package com.aa.swipe.user.report;

public final class ReportViewModelV2Keeper {
    static ReportViewModelV2 keepFieldType;

    public static String lazyClassKeyName = "com.aa.swipe.user.rac.ReportViewModelV2";
}
