/*
 * Abstract activity base that supplies ManageAccountActivity's dependencies through Hilt,
 * deferring the work to a context-available listener added in the constructor.
 */
package com.aa.swipe.settings.manageaccount;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class BaseManageAccountActivity extends BaseSwipeActivity {
    public BaseManageAccountActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires during ComponentActivity's onCreate, so injected fields are still
        // unset while the constructor runs.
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
        // Checked and set first so only the first call reaches the component.
        if (!injected) {
            injected = true;
            ((ManageAccountInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManageAccountActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
