/*
 * Holds the category RecyclerView and the current SwlyFiltersViewModel. The subclass supplies the
 * view and implements setViewModel, and getViewModel reads the stored model.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

/**
 * Base of the SWLY category strip binding (swly_categories): the category list and its filters view model.
 */
public abstract class CategoriesBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryRecyclerView;

    /**
     * Null until a subclass stores a model; getViewModel returns it exactly as stored.
     */
    @Nullable
    protected SwlyFiltersViewModel mViewModel;

    protected CategoriesBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView categoryRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
    }

    public abstract void setViewModel(@Nullable SwlyFiltersViewModel viewModel);

    @Nullable
    public SwlyFiltersViewModel getViewModel() {
        return mViewModel;
    }
}
