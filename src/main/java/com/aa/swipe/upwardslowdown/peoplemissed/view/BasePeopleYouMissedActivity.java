/*
 * Injects a PeopleYouMissedActivity's dependencies once its context is available. The constructor
 * adds a listener whose callback runs inject. inject pulls the component from the activity through
 * GeneratedComponentManager and passes the activity to PeopleYouMissedActivityComponent, and a
 * flag limits this to the first call.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePeopleYouMissedActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public BasePeopleYouMissedActivity() {
        super();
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
            // Both explicit casts are checked at runtime. A ClassCastException is thrown unless
            // the activity implements GeneratedComponentManager, its component is a
            // PeopleYouMissedActivityComponent and the object is a PeopleYouMissedActivity.
            PeopleYouMissedActivityComponent component = (PeopleYouMissedActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectPeopleYouMissedActivity((PeopleYouMissedActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
