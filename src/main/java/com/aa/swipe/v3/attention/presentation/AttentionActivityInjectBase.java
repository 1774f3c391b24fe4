/*
 * Injects AttentionActivity's dependencies once, when the activity's context first becomes
 * available. The constructor registers a context-available listener that calls inject. inject
 * reaches the component through GeneratedComponentManagerHolder and passes this activity, cast to
 * AttentionActivity, to AttentionActivityComponent.
 */
package com.aa.swipe.v3.attention.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

/**
 * Hilt injection base for AttentionActivity.
 */
public abstract class AttentionActivityInjectBase extends BaseSwipeActivity
{
    private boolean injected = false;

    public AttentionActivityInjectBase()
    {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal()
    {
        addOnContextAvailableListener(
            new androidx.activity.contextaware.OnContextAvailableListener()
            {
                @Override
                public void onContextAvailable(Context context)
                {
                    inject();
                }
            });
    }

    @Override
    public void inject()
    {
        if (!injected)
        {
            // Set before injecting, so a second call from the listener or a subclass returns
            // without injecting again.
            injected = true;
            ((AttentionActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectAttentionActivity((AttentionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
