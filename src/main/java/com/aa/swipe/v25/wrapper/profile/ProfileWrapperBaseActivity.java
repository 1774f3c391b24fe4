/*
 * Injects a profile wrapper activity from its generated component once its context is available,
 * and guards against a second injection.
 */
package com.aa.swipe.v25.wrapper.profile;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProfileWrapperBaseActivity extends BaseSwipeActivity {


    private boolean hiltInjected = false;

    public ProfileWrapperBaseActivity() {
        super();
        _initHiltInternal();
    }


    private void _initHiltInternal() {
        // Registered in the constructor so injection waits for the context instead of running
        // during construction.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ProfileWrapperBaseActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!hiltInjected) {
            // The flag is set first; the unchecked casts need the runtime instance to be both a
            // component holder and a ProfileWrapperActivity.
            hiltInjected = true;
            ((ProfileWrapperComponent) ( ( GeneratedComponentManagerHolder ) UnsafeCasts.unsafeCast(this) ).generatedComponent()) .injectActivity((ProfileWrapperActivity)UnsafeCasts.unsafeCast(this));
        }
    }




}
