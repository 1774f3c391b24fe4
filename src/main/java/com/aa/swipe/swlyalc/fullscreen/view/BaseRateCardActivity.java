/*
 * Follows the same pattern as the carousel base activity, here for SwlyAlcRateCardActivity. The
 * constructor registers a context-available listener, and when androidx fires it during onCreate,
 * inject casts the component from generatedComponent() to RateCardActivityComponent and injects
 * this activity.
 */
package com.aa.swipe.swlyalc.fullscreen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseRateCardActivity extends BaseSwipeActivity {
    private boolean injected;

    private void _initHiltInternal(){

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {

                inject();
            }
        });
    }

    public BaseRateCardActivity() {
        injected = false;
        _initHiltInternal();
    }

    @Override
    public void inject() {
        // Guarded by the flag so injection runs at most once per activity instance.
        if (!injected) {

            injected = true;
            ((RateCardActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)
            ).generatedComponent()).inject((SwlyAlcRateCardActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
