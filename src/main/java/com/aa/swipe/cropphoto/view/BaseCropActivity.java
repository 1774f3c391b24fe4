/*
 * Abstract activity base that runs member injection for the photo crop screen the first time a
 * context becomes available.
 */
package com.aa.swipe.cropphoto.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for {@link PhotoCropActivityV2} that injects its members once a context is available.
 */
public abstract class BaseCropActivity extends BaseSwipeActivity {
    /**
     * Guards inject so the component call runs at most once per instance, even if the listener
     * fires again or inject is called directly.
     */
    private boolean injected = false;

    public BaseCropActivity() {
        super();
        // Registering in the constructor puts the listener in place before the context-available
        // callback can fire.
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
        if (!injected) {
            // Set before the call, so a re-entrant inject returns without injecting twice; the
            // explicit cast throws ClassCastException if this is not a PhotoCropActivityV2.
            injected = true;
            ((PhotoCropActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhotoCropActivity(
                    (PhotoCropActivityV2) UnsafeCasts.unsafeCast(this));
        }
    }
}
