/*
 * Counts activity lifecycle callbacks across the whole app and answers whether an activity is
 * currently resumed. When the number of started-but-not-stopped activities drops to zero, it marks
 * the app as backgrounded through AppPreferences. An optional listener is told each time any
 * activity is created. Resume and pause counts only ever grow; foreground state is read from their
 * difference.
 */
package com.aa.swipe.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.aa.swipe.util.AppPreferences;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int _paused;
    private int _resumed;
    private int _started;
    private int _stopped;

    /**
     * Both timestamps come from SystemClock.elapsedRealtime, a monotonic clock counted from boot
     * that wall-clock changes do not shift.
     */
    private long lastOnCreate;
    private long lastOnPause;

    private int _numberOfActiveActivities = 0;
    private OnActivityCreatedListener onActivityCreatedListener;

    public boolean isResumed() {
        // True only while more resumes than pauses have been seen. For example, 3 resumes and 2
        // pauses gives true, while 3 and 3 gives false.
        return _resumed > _paused;
    }

    public void setOnActivityCreatedListener(OnActivityCreatedListener onActivityCreatedListener) {
        this.onActivityCreatedListener = onActivityCreatedListener;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        lastOnCreate = SystemClock.elapsedRealtime();
        if (onActivityCreatedListener != null) {
            onActivityCreatedListener.onCreated();
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        _paused += 1;
        lastOnPause = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        _resumed += 1;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        _started += 1;
        _numberOfActiveActivities += 1;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        _stopped += 1;
        _numberOfActiveActivities -= 1;
        // Zero means every started activity has since stopped, for example one start followed by
        // one stop. The stopping activity is what gets handed to the preference call.
        if (_numberOfActiveActivities == 0) {
            AppPreferences.Companion.setAppBackgrounded(activity);
        }
    }

    public interface OnActivityCreatedListener {
        void onCreated();
    }
}
