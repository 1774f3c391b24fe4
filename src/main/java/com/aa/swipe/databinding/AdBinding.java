package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ads.AdViewModel;
import com.aa.swipe.ui.AdContainer;
import com.google.android.gms.ads.nativead.AdChoicesView;

/**
 * Base binding of new_swipe_ad, the ad card in the swipe deck: the ad choices view, the container
 * the ad view goes into, and the ad's view model. NewSwipeAdBinding (the one DataBinderMapperImpl
 * makes for the layout) extends it.
 */
public abstract class AdBinding extends ViewDataBinding {
    @NonNull
    public final AdChoicesView adChoicesView;

    @NonNull
    public final AdContainer adContainer;

    @Nullable
    protected AdViewModel mViewModel;

    protected AdBinding(Object bindingComponent, View root, int localFieldCount, AdChoicesView adChoicesView, AdContainer adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.adChoicesView = adChoicesView;
        this.adContainer = adContainer;
    }

    public abstract void setViewModel(@Nullable AdViewModel viewModel);

    @Nullable
    public AdViewModel getViewModel() {
        return mViewModel;
    }
}
