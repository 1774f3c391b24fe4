/*
 * Injects a VotingQuestionsActivity from the Hilt activity component exactly once. The trigger is
 * a context-available listener that the constructor registers, and a flag turns repeat calls into
 * no-ops.
 */
package com.aa.swipe.voting.questions.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VotingQuestionsActivity extends MviActivity {
    /**
     * Becomes true on the first inject() call and never resets.
     */
    private boolean injected = false;

    public Hilt_VotingQuestionsActivity() {
        registerContextListener();
    }

    /**
     * Injection runs from this callback rather than from the constructor, because the activity
     * gains its context only after it is constructed.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_VotingQuestionsActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // Because the flag is set before the injection call, an exception thrown there is not
        // followed by a retry.
        if (!this.injected) {
            // The cast to VotingQuestionsActivity requires the runtime instance to be that
            // subclass, or a ClassCastException is thrown.
            this.injected = true;
            ((VotingQuestionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVotingQuestionsActivity((VotingQuestionsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
