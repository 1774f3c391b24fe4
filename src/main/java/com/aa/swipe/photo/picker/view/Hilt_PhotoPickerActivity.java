/*
 * Injects PhotoPickerActivity's dependencies once, as soon as the activity's context becomes
 * available. The constructor registers a context-available listener that calls inject. inject then
 * casts the component from generatedComponent() to PhotoPickerComponent and hands it this
 * activity, which must really be a PhotoPickerActivity for the casts to hold.
 */
package com.aa.swipe.photo.picker.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class Hilt_PhotoPickerActivity extends BaseSwipeActivity {

    public Hilt_PhotoPickerActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Set before _initHiltInternal runs, since field initialisers execute right after super();
     * once true, later calls to inject do nothing.
     */
    private boolean injected = false;
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((PhotoPickerComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((PhotoPickerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
