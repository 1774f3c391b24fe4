/*
 * Reports recording events: start, stop with a message, cancel and error.
 */
package io.wondrous.sns.util;

public interface ScreenCaptureHelper$Callback {
    void onCancelRecording();

    void onStartRecording();

    void onStopRecording(String stopMessage);

    void onRecordingError();
}
