/*
 * Holds the three views of a swiper toggle layout (a frame for the toggle states, the root row and
 * the selected-mode view) and inflates that layout through data binding. The three-argument
 * inflate uses the default DataBindingComponent, while the four-argument one passes its component
 * straight to inflateInternal.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swiper.toggle.view.SwiperToggleSelectedView;

public abstract class SwiperToggleBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout toggleStates;
    @NonNull
    public final LinearLayout viewSwiperToggleModesRoot;
    @NonNull
    public final SwiperToggleSelectedView viewSwiperToggleSelected;

    public SwiperToggleBinding(Object obj, View view, int i, FrameLayout frameLayout, LinearLayout linearLayout, SwiperToggleSelectedView swiperToggleSelectedView) {
        super(obj, view, i);
        this.toggleStates = frameLayout;
        this.viewSwiperToggleModesRoot = linearLayout;
        this.viewSwiperToggleSelected = swiperToggleSelectedView;
    }

    @NonNull
    public static SwiperToggleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwiperToggleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on the binding created for this layout resource being a
        // SwiperToggleBinding, and z decides whether the inflated view is attached to viewGroup.
        return (SwiperToggleBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558781, viewGroup, z, obj);
    }
}
