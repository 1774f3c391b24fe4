/*
 * Fills a VotingGameJumpActivity's dependencies from the Hilt activity component once its context
 * becomes available. The injected flag turns any later inject() call into a no-op.
 */
package com.aa.swipe.voting.jump.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VotingGameJumpActivity extends MviActivity {
    /**
     * Becomes true on the first injection attempt and stays true afterwards.
     */
    private boolean injected = false;

    public Hilt_VotingGameJumpActivity() {
        registerContextListener();
    }

    /**
     * Injection is deferred to this callback because the activity is not attached to a context
     * while its constructor runs.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_VotingGameJumpActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before the call, so a failed injection is not attempted again.
        if (!this.injected) {
            // The component call casts this to VotingGameJumpActivity, so the runtime instance
            // must be that subclass.
            this.injected = true;
            ((VotingGameJumpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVotingGameJumpActivity((VotingGameJumpActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
