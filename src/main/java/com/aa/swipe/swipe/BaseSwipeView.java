/*
 * Serves as the base for the Swipe view. Outside edit mode, each constructor injects the Swipe
 * subclass through a SwipeComponent taken from a ViewComponentManager. The manager is built on the
 * first getComponentManager call and cached, and the injected flag limits injection to one run per
 * instance.
 */
package com.aa.swipe.swipe;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseSwipeView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private dagger.hilt.android.internal.managers.ViewComponentManager componentManager;

    /**
     * The flag is set before inject is called, so a second call returns at once even if the first
     * one threw.
     */
    private boolean injected = false;
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((SwipeComponent) generatedComponent()).inject(((Swipe) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }

        return componentManager;
    }

    /**
     * With false, the manager builds a view component without fragment bindings from the view's
     * context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
    }

    /**
     * Fields are injected only after super returns, so FrameLayout's own construction runs with
     * them unset.
     */
    public BaseSwipeView(Context context) {
        super(context);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    /**
     * API level 21 is the first level with the four-argument FrameLayout constructor.
     */
    @TargetApi(21)
    public BaseSwipeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }
}
