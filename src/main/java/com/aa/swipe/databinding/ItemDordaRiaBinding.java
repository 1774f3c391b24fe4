/*
 * Declares the section's five views as final fields. A subclass constructor fills them once, after
 * it has found each view. This abstract type has no binding logic of its own and leaves variables
 * and rebinding to the subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.swiper.view.compose.BlurredDordaRiaView;

/**
 * Binding of item_currently_into, the swiper card's "currently into" section: the grid of the
 * user's picks, the add button and the bottom banner.
 */
public abstract class ItemDordaRiaBinding extends ViewDataBinding {
    @NonNull
    public final View addDordaRiaBtn;
    /**
     * Besides the recycler, this is the only field with a concrete view type. The other three are
     * plain View, so callers must cast them for anything more.
     */
    @NonNull
    public final BlurredDordaRiaView blurredDordaRia;
    @NonNull
    public final View bottomBanner;
    @NonNull
    public final View dordaRia;
    @NonNull
    public final RecyclerView dordaRiaSwipeRecycler;

    /**
     * Protected, so only subclasses such as ItemDordaRiaBinding2 build it. They resolve each view
     * by id and pass the views in this order.
     */
    protected ItemDordaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View addDordaRiaBtn, BlurredDordaRiaView blurredDordaRia, View bottomBanner, View dordaRia, RecyclerView dordaRiaSwipeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDordaRiaBtn = addDordaRiaBtn;
        this.blurredDordaRia = blurredDordaRia;
        this.bottomBanner = bottomBanner;
        this.dordaRia = dordaRia;
        this.dordaRiaSwipeRecycler = dordaRiaSwipeRecycler;
    }
}
