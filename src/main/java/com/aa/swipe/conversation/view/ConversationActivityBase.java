/*
 * Injects the conversation activity once it has a context. The constructor registers a
 * context-available listener that calls inject(). inject() casts this object's component to
 * ConversationActivityInjector and passes this object to it as a ConversationActivity. The
 * injected flag turns every later call into a no-op.
 */
package com.aa.swipe.conversation.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ConversationActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    public ConversationActivityBase() {
        _initHiltInternal();
    }

    // Injects as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
                });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag flips before injection, so an injector that throws is never called again.
            injected = true;
            ConversationActivityInjector injector =
                    ((ConversationActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            ConversationActivity activity = ((ConversationActivity) UnsafeCasts.unsafeCast(this));
            injector.inject(activity);
        }
    }
}
