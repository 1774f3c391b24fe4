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
        // Registered in the constructor so the listener exists before any context becomes
        // available.
        _initHiltInternal();
    }

    private void _initHiltInternal()
    {
        addOnContextAvailableListener(
            new f.b_2()
            {
                @Override
                public void a(Context context)
                {
                    inject();
                }
            });
    }

    @Override
    public void inject()
    {
        // The flag is set before injecting, so injection runs at most once per instance, even if
        // the injection call throws.
        if (!injected)
        {
            injected = true;
            ((AttentionActivityComponent) ((ut.c_2) ut.e_2.a(this)).generatedComponent())
                .injectAttentionActivity((AttentionActivity) ut.e_2.a(this));
        }
    }
}
