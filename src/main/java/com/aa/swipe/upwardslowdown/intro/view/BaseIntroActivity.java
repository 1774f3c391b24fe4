/*
 * Injects a USDIntroActivity's dependencies once the activity has a context. The constructor
 * registers a context-available listener, and that listener calls inject. inject casts the
 * activity to GeneratedComponentManager, takes its component as an IntroActivityComponent and
 * hands the activity to it.
 */
package com.aa.swipe.upwardslowdown.intro.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseIntroActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public BaseIntroActivity() {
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

    @Override
    public void inject() {
        // The flag is set before the component call, so any repeated or nested call to inject
        // returns at once and injection runs a single time.
        if (!injected) {
            injected = true;
            IntroActivityComponent component = (IntroActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectIntroActivity((USDIntroActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
