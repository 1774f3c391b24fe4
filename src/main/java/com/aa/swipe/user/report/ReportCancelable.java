/*
 * Declares two no-argument operations, cancel and release, neither returning a value.
 */
package com.aa.swipe.user.report;

public interface ReportCancelable {
    void cancel();

    void release();
}
