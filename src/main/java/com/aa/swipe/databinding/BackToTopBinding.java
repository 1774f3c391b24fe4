/*
 * Holds the single divider view of its layout plus a SwiperViewModel slot; a concrete subclass
 * implements setViewModel to store the model in mViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class BackToTopBinding extends ViewDataBinding {
    protected SwiperViewModel mViewModel;
    @NonNull
    public final View backToTopDivider;

    public BackToTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View backToTopDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTopDivider = backToTopDivider;
    }

    public abstract void setViewModel(SwiperViewModel viewModel);

}
