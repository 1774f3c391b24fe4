/*
 * Holds the single category TextView of a list item and two bound values, a Category and a filters
 * view model. A subclass stores each value through its abstract setter, and the getters read the
 * stored value back. The three-argument inflate() supplies the default binding component and calls
 * the four-argument one, which inflates the layout with the fixed id and casts the result to this
 * type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.swly.categories.model.Category;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public abstract class CategoryItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView categoryView;
    protected Category mCategory;
    protected SwlyFiltersViewModel mViewModel;

    public CategoryItemBinding(Object bindingComponentValue, View root, int localFieldId
            , TextView categoryViewValue) {
        super(bindingComponentValue, root, localFieldId);
        this.categoryView = categoryViewValue;
    }

    public abstract void setViewModel(SwlyFiltersViewModel ViewModel);

    public SwlyFiltersViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCategory(Category Category);

    public Category getCategory() {
        return mCategory;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a plain ViewDataBinding, so the cast throws ClassCastException
        // if the inflated layout binds to another class.
        return ((CategoryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558620, root, attachToRoot, component));
    }
}
