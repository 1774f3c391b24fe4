/*
 * Registers a listener in the constructor so that, once the activity receives a context, inject()
 * takes the generated component and injects this activity as a SettingsActivity. The injected flag
 * lets the body of inject() run at most once per instance, whether it is reached through the
 * listener or called directly.
 */
package com.app.swipe.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSettingsActivity extends BaseSwipeActivity {
    public InjectableSettingsActivity() {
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

    private boolean injected = false;

    @Override
    public void inject() {
        // The flag is set before the casts, so if a cast throws, later calls still return here
        // without retrying.
        if (injected) {
            return;
        }
        injected = true;

        // This activity must implement dagger.hilt.internal.GeneratedComponentManagerHolder and be a SettingsActivity. Otherwise the explicit
        // casts throw ClassCastException.
        SettingsActivityComponent component = (SettingsActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
        SettingsActivity activity = (SettingsActivity) UnsafeCasts.unsafeCast(this);
        component.injectSettingsActivity(activity);
    }
}
