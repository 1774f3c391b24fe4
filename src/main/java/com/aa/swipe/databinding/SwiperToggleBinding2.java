/*
 * Declares the binding contract for the swiper toggle layout. It exposes the layout's
 * SwiperToggleView and a SwiperViewModel variable whose setter a concrete subclass implements.
 * Both inflate overloads create the layout without a parent.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swiper.toggle.view.SwiperToggleView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class SwiperToggleBinding2 extends ViewDataBinding {

    @NonNull
    public final SwiperToggleView swiperToggleView;

    // variables
    protected SwiperViewModel mViewmodel;

    public SwiperToggleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SwiperToggleView swiperToggleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swiperToggleView = swiperToggleView;
    }
    public abstract void setViewmodel(@Nullable SwiperViewModel viewmodel);

    @NonNull
    public static SwiperToggleBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SwiperToggleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a hierarchy itself, and the root's layout params are not taken from any parent.
        return (SwiperToggleBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.swiper_toggle, null, false, bindingComponent);
    }
}
