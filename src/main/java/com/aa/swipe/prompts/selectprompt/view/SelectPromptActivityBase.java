/*
 * Base activity that supplies SelectPromptActivity's dependencies from a generated component. The
 * constructor registers a context listener. That listener calls inject(), which gets the component
 * through GeneratedComponentManagerHolder and passes it this activity. A flag keeps this to at
 * most one run per instance.
 */
package com.aa.swipe.prompts.selectprompt.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SelectPromptActivityBase extends BaseSwipeActivity {
    public SelectPromptActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SelectPromptActivityBase.this.inject();
            }
        });
    }

    /**
     * Set by inject(), so a later context callback or a direct call returns early.
     */
    private boolean injected = false;

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // Both casts assume this object is a SelectPromptActivity and a component holder, or they
        // throw ClassCastException.
        injected = true;
        ((SelectPromptActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SelectPromptActivity) UnsafeCasts.unsafeCast(this));
    }
}
