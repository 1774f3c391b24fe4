/*
 * Activity base that injects MembershipDetailsActivity's members once a context is available: the
 * constructor registers a context-available listener whose callback calls inject, and inject asks
 * this activity's generated component to fill the subclass's fields.
 */
package com.aa.swipe.membership;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclasses must be MembershipDetailsActivity and implement dagger.hilt.internal.GeneratedComponentManagerHolder, or the casts in inject()
 * throw.
 */
public abstract class MembershipDetailsActivityBase extends BaseSwipeActivity {
    /**
     * Not volatile; it is read and written only in inject, where it prevents a second injection
     * when the listener and another caller both invoke it.
     */
    private boolean injected = false;

    public MembershipDetailsActivityBase() {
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
            injected = true;
            ((MembershipDetailsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMembershipDetailsActivity((MembershipDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
