/*
 * Holds carousel_gamepad's two buttons and creates the binding through DataBindingUtil.inflate; a
 * subclass passes the found buttons to the constructor.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of carousel_gamepad: the yes and no buttons of the carousel game pad.
 */
public abstract class CarouselGamePadBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonNo;
    @NonNull
    public final ImageButton buttonYes;

    /**
     * buttonNo comes before buttonYes, and both are ImageButton, so swapping them at the call site
     * compiles but reverses the two buttons.
     */
    protected CarouselGamePadBinding(Object bindingComponent, View root, int localFieldCount, ImageButton buttonNo, ImageButton buttonYes) {
        super(bindingComponent, root, localFieldCount);
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
    }

    @NonNull
    public static CarouselGamePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred, so a layout whose binding is another class fails here with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.carousel_gamepad, root, attachToRoot);
    }
}
