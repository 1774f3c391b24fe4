/*
 * Binds the global filter chip, whose root view is itself the ImageView, to a
 * SwlyFiltersViewModel. setViewModel stores the model and marks bit 0x1, while invalidateAll marks
 * bit 0x2. executeBindings attaches the click listener only when 0x2 is set, and a click made
 * while no model is set does nothing. inflate always builds a fresh binding rather than reusing
 * one tagged on the view.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.swly.categories.model.SwlyFiltersAction;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

/**
 * Binding of item_swly_filters_global: the global filter chip that leads the SWLY category strip.
 * A tap dispatches SwlyGlobalFilterSelected to the filters view model.
 */
public class ItemSwlyFiltersGlobalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView globalFilterIcon;

    @Nullable
    protected SwlyFiltersViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ItemSwlyFiltersGlobalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is the icon itself, so the cast needs the layout's root to be an ImageView. Its
        // plain tag is cleared before setRootTag attaches this binding.
        this.globalFilterIcon = (ImageView) root;
        this.globalFilterIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SwlyFiltersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only bit 0x1 is marked, and executeBindings never tests it; the pass that follows
            // just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public SwlyFiltersViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending 0x1 is dropped. Because the constructor
            // calls this method, the first pass always sees 0x2 and attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads the view model at click time, so it is attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.globalFilterIcon.setOnClickListener(v -> {
                SwlyFiltersViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SwlyFiltersAction.SwlyGlobalFilterSelected.INSTANCE);
                }
            });
        }
    }

    @NonNull
    public static ItemSwlyFiltersGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_swly_filters_global, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // No tagged binding is looked up, so each call creates a new binding and a new tag, even
        // for a view that already has one.
        return new ItemSwlyFiltersGlobalBinding(null, view);
    }
}
