/*
 * Injects SwlyCarouselActivity's dependencies through Hilt once its context exists. The
 * constructor registers an OnContextAvailableListener, which androidx fires during onCreate; the
 * listener calls inject, which casts the component from generatedComponent() to
 * CarouselActivityComponent and passes this activity in.
 */
package com.aa.swipe.swlyalc.carousel.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseCarouselActivity extends BaseSwipeActivity {
    private boolean injected;

    private void _initHiltInternal(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {

                inject();
            }
        });
    }

    public BaseCarouselActivity() {

        injected = false;
        _initHiltInternal();
    }

    @Override
    public void inject() {
        // The flag turns any second call, from the listener or a subclass, into a no-op.
        if (!injected) {

            injected = true;
            ((CarouselActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)
            ).generatedComponent()).inject((SwlyCarouselActivity) UnsafeCasts.unsafeCast(
            this));
        }
    }
}
