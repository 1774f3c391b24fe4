/*
 * Injects a VotingGameInterstitialActivity from the Hilt activity component. A listener registered
 * in the constructor triggers the injection once the context is available, and a flag keeps it to
 * a single run.
 */
package com.aa.swipe.voting.interstitial.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VotingGameInterstitialActivity extends MviActivity {
    /**
     * Becomes true on the first inject() call and never resets, so later calls do nothing.
     */
    private boolean injected = false;

    public Hilt_VotingGameInterstitialActivity() {
        registerContextListener();
    }

    /**
     * The call is deferred to this callback because, during construction, the activity is not yet
     * attached to a context from which its component could be obtained.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_VotingGameInterstitialActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before the injection call, so an exception there leaves the activity
        // uninjected with no retry.
        if (!this.injected) {
            // The activity is cast to VotingGameInterstitialActivity, which holds only when the
            // runtime instance is that subclass.
            this.injected = true;
            ((VotingGameInterstitialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVotingGameInterstitialActivity((VotingGameInterstitialActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
