package com.aa.swipe.v25.wrapper.profile;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class ProfileWrapperBaseActivity extends BaseSwipeActivity {


    private boolean hiltInjected = false;

    public ProfileWrapperBaseActivity() {
        super();
        // Registered in the constructor so injection runs once a context is available. The inject
        // flag stops a second run.
        _initHiltInternal();
    }


    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                ProfileWrapperBaseActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // Set before injecting, so a failure is not retried. The cast assumes this is a
        // ProfileWrapperActivity.
        if (!hiltInjected) {
            hiltInjected = true;
            ((ProfileWrapperComponent) ( ( c_2 ) e_2.a(this) ).generatedComponent()) .injectActivity((ProfileWrapperActivity)e_2.a(this));
        }
    }




}
