/*
 * Serves as the base for the GalteRexTooltip2 view. Outside edit mode, each constructor asks a
 * Hilt ViewComponentManager for its component, casts it to GalteRexTooltip2Component and injects
 * the GalteRexTooltip2 subclass instance. getComponentManager creates the manager on its first
 * call and caches it, and both generatedComponent and componentManager go through it. The injected
 * flag limits injection to one run per view.
 */
package com.aa.swipe.galterex.tooltip.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseGalteRexTooltip2View extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    /**
     * Set before the inject call, so any later call does nothing, including a call after inject
     * has thrown.
     */
    private boolean injected = false;
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((GalteRexTooltip2Component) generatedComponent()).inject(((GalteRexTooltip2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }

        return componentManager;
    }

    @Override
    public final ViewComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Passing false asks for the view component without fragment bindings, so the component is
     * looked up from the view's context rather than from a hosting fragment.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public BaseGalteRexTooltip2View(Context context) {
        super(context);
        // Edit mode is the layout preview, which has no component to supply, so the fields stay
        // unset there.
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseGalteRexTooltip2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseGalteRexTooltip2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseGalteRexTooltip2View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }
}
