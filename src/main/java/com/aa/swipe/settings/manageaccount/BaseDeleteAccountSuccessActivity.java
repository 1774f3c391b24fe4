/*
 * Abstract activity base that fills DeleteAccountSuccessActivity's injected members through Hilt,
 * triggered by a listener the constructor registers for context availability.
 */
package com.aa.swipe.settings.manageaccount;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class BaseDeleteAccountSuccessActivity extends BaseSwipeActivity {
    public BaseDeleteAccountSuccessActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs when onCreate dispatches the context, not here, so the activity's
        // injected fields stay unset during construction.
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private boolean injected = false;
    @Override
    public void inject() {
        // Later calls return at once, keeping injection to a single pass.
        if (!injected) {
            injected = true;
            ((DeleteAccountSuccessInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((DeleteAccountSuccessActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
