package com.aa.swipe.conversation.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

/**
 * Injection is triggered by the context listener registered in the constructor, not by any
 * lifecycle override here.
 */
public abstract class ConversationActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    /**
     * The listener is registered during construction, so it is in place before the activity first
     * gets a context.
     */
    public ConversationActivityBase() {
        _initHiltInternal();
    }

    // Injects as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override public void a(Context context) {
                inject();
            }
                });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set first, so the listener and any direct call inject at most once, even
            // if injection fails.
            injected = true;
            ConversationActivityInjector injector =
                    ((ConversationActivityInjector) ((c_2) e_2.a(this)).generatedComponent());
            ConversationActivity activity = ((ConversationActivity) e_2.a(this));
            injector.inject(activity);
        }
    }
}
