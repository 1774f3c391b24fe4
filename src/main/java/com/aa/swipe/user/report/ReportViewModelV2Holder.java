/*
 * Keeps a static ReportViewModelV2 field beside a public, mutable class-name string.
 */
package com.aa.swipe.user.report;

public final class ReportViewModelV2Holder {
    static ReportViewModelV2 keepFieldType;

    public static String lazyClassKeyName = "com.aa.swipe.user.rac.ReportViewModelV2";
}
