/*
 * Base FrameLayout that injects dependencies into its RtnToastView subclass from a Hilt view
 * component. Each of the four constructors calls the matching super constructor and then
 * injectIfNeeded, except in the layout editor, where isInEditMode is true. The component manager
 * is created lazily on first use and backs generatedComponent.
 */
package com.aa.swipe.realtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RtnToastBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
    /**
     * External constructor of a view
     */
    public RtnToastBaseView(Context context) {
        super(context);
        // Injection runs inside this superclass constructor, before RtnToastView's own field
        // initializers. An initializer on an injected field there would overwrite the injected
        // value.
        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }
    private ViewComponentManager componentManager;
    /** Return the instance of ComponentManager */
    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }
    /**
     * Create the instance of ComponentManager.
     * This method is only called once.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
    private boolean injected = false;

    public void injectIfNeeded() {
        // The flag is set before injecting, so later calls do nothing, and if inject throws,
        // injection is not retried. The casts succeed only if the component implements
        // RtnToastInjector and this view is an RtnToastView.
        if (!injected) {
            injected = true;
            ((RtnToastInjector) generatedComponent()).inject(((RtnToastView) UnsafeCasts.unsafeCast(this)));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public RtnToastBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

    public RtnToastBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RtnToastBaseView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

}
