/*
 * Gives a VotingGameWebActivity its dependencies from the Hilt activity component once its context
 * is ready. The injected flag keeps that to a single run, however often inject() is called.
 */
package com.aa.swipe.voting.web.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VotingGameWebActivity extends MviActivity {
    /**
     * Becomes true on the first injection attempt and stays true for the life of the activity.
     */
    private boolean injected = false;

    public Hilt_VotingGameWebActivity() {
        registerContextListener();
    }

    /**
     * Injection is deferred to this callback because the activity has no context to reach its
     * component while it is being constructed.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_VotingGameWebActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set first, so an injection that throws is not retried.
        if (!this.injected) {
            // The activity is cast to VotingGameWebActivity, which succeeds only when the runtime
            // instance is that subclass.
            this.injected = true;
            ((VotingGameWebActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVotingGameWebActivity((VotingGameWebActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
