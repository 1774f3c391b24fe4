/*
 * Base activity that injects CaptureSelfieVerificationActivity from its Hilt component once, when
 * the activity's context becomes available.
 */
package com.app.swipe.selfie.capture.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CaptureSelfieVerificationBaseActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public CaptureSelfieVerificationBaseActivity() {
        super();
        // Registering the listener in the constructor defers injection until a context exists.
        // During construction the activity is not yet attached.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public void inject() {
        // The flag turns repeat calls into no-ops, including a direct call to the public inject()
        // after the listener has run. It is set before injecting, so a throw is not retried.
        if (!injected) {
            injected = true;
            ((CaptureSelfieVerificationInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((CaptureSelfieVerificationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
