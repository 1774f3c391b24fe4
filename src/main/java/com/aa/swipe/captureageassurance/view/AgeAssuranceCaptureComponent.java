/*
 * One-method interface that injects a CaptureAgeAssuranceFragment's fields.
 */
package com.aa.swipe.captureageassurance.view;

public interface AgeAssuranceCaptureComponent {
    void inject(CaptureAgeAssuranceFragment captureAgeAssuranceFragment);
}
