/*
 * Binds categories_layout by hand. The constructor finds the distance title, distance seek bar and
 * age range slider by id, tags the root and marks itself dirty. inflate and bind reuse any binding
 * already attached to a view, and setFiltersViewModel stores the model and asks for a rebind.
 * executeBindings only clears the dirty flag; no view value is set from the model here.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.xw.repo.BubbleSeekBar;
import io.apptik.widget.MultiSlider;

/**
 * Binding of categories_layout: the see-who-liked-you filters bottom sheet (distance and age range) and its filters view model.
 */
public class CategoriesLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView distanceTitle;

    @NonNull
    public final BubbleSeekBar distanceSeekBar;

    @NonNull
    public final MultiSlider ageRangeSlider;

    /**
     * Private, so it is reached only through setFiltersViewModel and getFiltersViewModel; it is
     * null until set.
     */
    @Nullable
    private SwlyFiltersViewModel mFiltersViewModel;

    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CategoriesLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.distanceTitle = (TextView) root.findViewById(R.id.distanceTitle);
        this.distanceSeekBar = (BubbleSeekBar) root.findViewById(R.id.distanceSeekBar);
        this.ageRangeSlider = (MultiSlider) root.findViewById(R.id.ageRangeSlider);
        // Tagging the root is what lets bind return this instance on a later call instead of
        // constructing another.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // bind receives whatever LayoutInflater returns, which is root rather than the inflated
        // view when attachToRoot is true and root is non-null.
        return bind(inflater.inflate(R.layout.categories_layout, root, attachToRoot));
    }

    @NonNull
    public static CategoriesLayoutBinding bind(@NonNull View view) {
        CategoriesLayoutBinding binding = DataBindingUtil.getBinding(view);
        // A new binding is built with a null bindingComponent.
        return binding != null ? binding : new CategoriesLayoutBinding(null, view);
    }

    public void setFiltersViewModel(@Nullable SwlyFiltersViewModel filtersViewModel) {
        this.mFiltersViewModel = filtersViewModel;
        // Sets no dirty bit itself, and the executeBindings it schedules only clears the flag.
        requestRebind();
    }

    @Nullable
    public SwlyFiltersViewModel getFiltersViewModel() {
        return mFiltersViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: the model is set only through setFiltersViewModel, never by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
