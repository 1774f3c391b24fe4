/*
 * Report flow actions: choose type and reasons, submit, or cancel.
 */
package com.aa.swipe.user.rac;

public interface ReportInteractor {
    void cancel();

    void onReportTypeSelected(String reportType, Integer reasonId, Integer subReasonId);

    void submitReport();
}
