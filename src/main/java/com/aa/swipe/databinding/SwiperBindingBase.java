/*
 * Stores the view references handed to the protected constructor in final fields, so they cannot
 * be reassigned later. Setting the view model is left to the concrete subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Views and variable of item_user_swiper_view (SwiperCardBinding): the swipe borders, the swipe
 * image, the user's recycler and the swiper view model.
 */
public abstract class SwiperBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout swipeLeftUpperBorder;
    @NonNull
    public final ImageView swipeRecycler;
    @NonNull
    public final ConstraintLayout swipeRightUpperBorder;
    @NonNull
    public final ConstraintLayout swipeRightLowerBorder;
    @NonNull
    public final ImageView swipeLeftLowerBorder;
    @NonNull
    public final RecyclerView userRecycler;

    /**
     * Nullable because the abstract setter accepts null. Nothing in this class assigns it.
     */
    @Nullable
    protected SwiperViewModel mViewModel;

    /**
     * Protected, so only subclasses or code in this package can call it. The view arguments are
     * stored as given, without checks.
     */
    protected SwiperBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout swipeLeftUpperBorder, ImageView swipeRecycler, ConstraintLayout swipeRightUpperBorder, ConstraintLayout swipeRightLowerBorder, ImageView swipeLeftLowerBorder, RecyclerView userRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.swipeLeftUpperBorder = swipeLeftUpperBorder;
        this.swipeRecycler = swipeRecycler;
        this.swipeRightUpperBorder = swipeRightUpperBorder;
        this.swipeRightLowerBorder = swipeRightLowerBorder;
        this.swipeLeftLowerBorder = swipeLeftLowerBorder;
        this.userRecycler = userRecycler;
    }

    public abstract void setViewModel(@Nullable SwiperViewModel viewModel);
}
