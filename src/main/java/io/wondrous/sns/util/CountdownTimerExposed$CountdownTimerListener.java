/*
 * Receives countdown progress as milliseconds remaining, then a finish notice.
 */
package io.wondrous.sns.util;

public interface CountdownTimerExposed$CountdownTimerListener {
    void onCountdownTimerTick(long millisUntilFinished);
    void onCountdownTimerFinished();
}
