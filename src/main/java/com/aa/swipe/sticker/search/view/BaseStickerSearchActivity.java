/*
 * Wires StickerSearchActivity into injection. The constructor registers a listener, and once the
 * activity's context is available the listener calls inject. inject casts the activity's component
 * to StickerSearchComponent and fills the subclass's fields.
 */
package com.aa.swipe.sticker.search.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class BaseStickerSearchActivity extends BaseSwipeActivity {
    public BaseStickerSearchActivity() {
        _initHiltInternal();
    }

    // Injection runs once the activity has a context available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;
    @Override
    public void inject() {
        // Because the flag is set first, every later call to inject is a no-op.
        if (!injected) {
            injected = true;
            ((StickerSearchComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((StickerSearchActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
