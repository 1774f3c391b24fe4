/*
 * Abstract activity base that gives ProfileVisibilitySettingsActivity its Hilt-provided fields,
 * triggered once the activity has a context through a listener set up in the constructor.
 */
package com.aa.swipe.settings.profilevisibility.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class BaseProfileVisibilitySettingsActivity extends BaseSwipeActivity {
    public BaseProfileVisibilitySettingsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Fires during onCreate, so the activity's injected fields are populated before subclass
        // code after super.onCreate runs.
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
        // Guards against a second injection on the same instance.
        if (!injected) {
            injected = true;
            ((ProfileVisibilitySettingsInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ProfileVisibilitySettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
