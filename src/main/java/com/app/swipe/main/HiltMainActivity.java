/*
 * Runs field injection for MainActivity at most once per instance. The constructor registers a
 * context-available listener, and when that fires, inject() asks the generated component to fill
 * this activity's fields.
 */
package com.app.swipe.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class HiltMainActivity extends BaseSwipeActivity {
    /**
     * Set on the first inject() call, so any later call does nothing.
     */
    private boolean injected = false;
    public HiltMainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(@NonNull Context context) {
                    inject();
                }
            });
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((InjectableMainActivity) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
