package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Base of the second back-to-top card's binding (item_back_to_top_layout_two): holds the view model
 * that BackToTopBinding2's click callback reads.
 */
public abstract class BackToTopBindingBase extends ViewDataBinding {
    @Nullable
    protected SwiperViewModel mViewModel;

    protected BackToTopBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SwiperViewModel viewModel);

    @Nullable
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
