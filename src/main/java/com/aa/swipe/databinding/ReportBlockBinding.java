/*
 * Declares an abstract binding with no view fields, only three protected variables: a report-block
 * item, a user and a swiper view model. Each is written through an abstract setter that a subclass
 * implements.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.ReportBlockItem;
import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class ReportBlockBinding
extends ViewDataBinding {
    protected ReportBlockItem mReportBlockItem;
    protected User mUser;
    protected SwiperViewModel mViewModel;

    public ReportBlockBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setReportBlockItem(@Nullable ReportBlockItem reportBlockItem);

    public abstract void setUser(@Nullable User user);

    public abstract void setViewModel(@Nullable SwiperViewModel viewModel);
}
