/*
 * Cancels the held scroller through TimedSmoothScroller.cancelScroll whenever a lifecycle event
 * arrives while the owner's state is below RESUMED.
 */
package com.meetme.util.android.recyclerview.scroller;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Cancels the scroller once the lifecycle drops below RESUMED
 */
class ScrollCancelObserver implements GenericLifecycleObserver {

    public TimedSmoothScroller scroller;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Checks the current state rather than the event, so every later event below RESUMED
        // cancels again.
        if (!source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            TimedSmoothScroller.cancelScroll(scroller);
        }
    }
}
