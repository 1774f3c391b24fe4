/*
 * Declares the component method that fills CaptureSelfieVerificationActivity's injected fields.
 */
package com.app.swipe.selfie.capture.view;

public interface CaptureSelfieVerificationInjector {
    void inject(CaptureSelfieVerificationActivity selfieActivity);
}
