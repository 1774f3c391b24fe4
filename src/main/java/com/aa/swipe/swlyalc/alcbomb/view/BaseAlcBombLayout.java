/*
 * A ConstraintLayout that asks Hilt to inject its dependencies as soon as it is constructed. Each
 * constructor calls inject, which lazily builds a ViewComponentManager, takes its component, casts
 * it to AlcBombComponent and hands this view over as an AlcBombInjectable. The injected flag makes
 * injection happen at most once per instance.
 */
package com.aa.swipe.swlyalc.alcbomb.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseAlcBombLayout extends ConstraintLayout implements GeneratedComponentManagerHolder {
    private boolean injected;
    private ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The manager is created on first use and reused afterwards; createComponentManager is not
     * final, so a subclass may supply a different manager.
     */
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // The false flag tells Hilt this view has no fragment bindings.
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AlcBombComponent) generatedComponent()).inject((AlcBombInjectable) UnsafeCasts.unsafeCast(
               this));
        }
    }

    public BaseAlcBombLayout(
            Context context) {
        super(context);
        // Edit mode is the layout preview in development tools, where no Hilt component can be
        // reached, so injection is skipped there; the other constructors follow the same rule.
        if (!isInEditMode()) {
            inject();
        }
    }

    public BaseAlcBombLayout(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public BaseAlcBombLayout(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseAlcBombLayout(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }
}
